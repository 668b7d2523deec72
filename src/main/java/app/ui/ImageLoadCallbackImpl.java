/*
 * Load callback for ScaledImageGetter. When a bitmap arrives, it builds a plain or rounded
 * drawable and puts it at level 1 of the placeholder LevelListDrawable. It then sizes the
 * placeholder to the owner's max height and resets the TextView's break strategy.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.widget.TextView;

public final class ImageLoadCallbackImpl implements BitmapCallback12 {
    public final ScaledImageGetter owner;
    public final LevelListDrawable levelDrawable;

    public ImageLoadCallbackImpl(ScaledImageGetter owner, LevelListDrawable levelDrawable) {
        this.owner = owner;
        this.levelDrawable = levelDrawable;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the placeholder with nothing added.
        if (bitmap == null) return;

        // 1️⃣ 创建真正的 Drawable（支持圆角或普通）
        Drawable drawable;
        if (owner.radius == null) {
            drawable = new BitmapDrawable(owner.context.getResources(), bitmap);
        } else {
            RoundedImageDrawable rounded = new RoundedImageDrawable(owner.context.getResources(), bitmap, null);
            drawable = rounded;
            rounded.setRadius(owner.radius);
        }

        // 2️⃣ 添加到 Level 1（表示加载成功）
        levelDrawable.addLevel(1, 1, drawable);

        // 3️⃣ 按最大高度等比缩放
        int height = Math.min(bitmap.getHeight(), owner.maxHeight);
        // Height is capped, never enlarged. A 200×100 bitmap with maxHeight 50 gives height 50 and
        // scale 0.5, so 100 goes to toPixel. A shorter bitmap keeps scale 1.
        float scale = (float) height / bitmap.getHeight();
        int width = DimensionUtils2.toPixel(scale * bitmap.getWidth());
        levelDrawable.setBounds(0, 0, width, height);
        levelDrawable.setLevel(1);

        // 4️⃣ 重新设置换行策略以刷新 TextView 布局
        TextView tv = owner.view;
        tv.setBreakStrategy(tv.getBreakStrategy());
    }

    /**
     * Cancel, failure and progress add no drawable, so the placeholder stays empty at its initial
     * level.
     */
    @Override
    public final void onCanceled() {
        // 不处理
    }

    @Override
    public final void onFailed(Throwable throwable) {
        // 不处理
    }

    @Override
    public final void onProgress(float progress) {
        // 不处理
    }
}
