/*
 * Consumer that takes a list result and hands it, together with the presenter, to a runnable
 * posted on the presenter's content view.
 */
package app.ui;

import Y.SwitchRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

public final class ListResultConsumer implements ResultCallback19 {
    
    public final BaseTextStickerView presenter;

    @Override
    public final void accept(Object obj) {
        // The cast throws if the result is not a List.
        List list = (List) obj;
        if (this.presenter.contentView != null) {
            HandlerHook.viewPost(this.presenter.contentView, new SwitchRunnable(this.presenter, list, 6));
        }
    }

    public ListResultConsumer(BaseTextStickerView view) {
        this.presenter = view;
    }
}
