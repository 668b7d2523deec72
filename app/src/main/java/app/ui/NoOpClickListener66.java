/*
 * Singleton click listener whose onClick accepts each click and does nothing with it.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener66 implements View.OnClickListener {

    /**
     * 不执行任何操作的点击监听器
     */
    public static final NoOpClickListener66 INSTANCE = new NoOpClickListener66();

    @Override
    public void onClick(View v) {
        // 不做任何处理
    }
}
