/*
 * Runs one of two cleanup actions when disposed, chosen by kind: kind 0 marks every carousel item
 * as playing, and kind 1 resets a running animation on a coroutine.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

public class PreviewDisposable implements Disposable5 {
    // Selects which of the merged dispose variants this instance runs
    public final int kind;
    /**
     * Holds the view model for kind 0 and the animation for kind 1.
     */
    public Object dataHolder;
    public Object target;

    public PreviewDisposable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.dataHolder = obj;
        this.target = obj2;
    }

    @Override // app.ui.Disposable5
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // The fragment ability is looked up again for each item, and an item is skipped
                // silently while it is null.
                for (TakoContentPreviewItem item : ((CarouselViewModel) this.dataHolder).getState().items) {
                    PreviewController fragmentAbility = ((TakoContentPreviewAssem) this.target).getFragmentAbility();
                    if (fragmentAbility != null) {
                        fragmentAbility.setPlaying(item.getItemUUID(), true);
                    }
                }
                break;
            case 1:
                // A stopped animation needs no reset, so nothing is launched.
                if (((Animatable2) this.dataHolder).isRunning()) {
                    CoroutineLauncher4.launch((CoroutineScope2) this.target, null, null, new LanguageCellReset((Animatable2) this.dataHolder, null), 3);
                }
                return;
            default:
                return;
        }
    }
}
