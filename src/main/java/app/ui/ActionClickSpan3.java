/*
 * Click handler that runs a stored zero-argument action each time onDebouncedClick is reached, and
 * leaves long clicks and drawing untouched.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickSpan3 extends DebouncedClickListener5 {
    public final Function0<Unit> action;
    
    public ActionClickSpan3(Function0<Unit> action) {
        super();
        this.action = action;
    }
    
    @Override
    public void performLongClick() {
    }
    
    @Override
    public void onDebouncedClick(View v) {
        action.invoke();
    }
    
    /**
     * Empty body: the TextPaint passed in is left unchanged.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
