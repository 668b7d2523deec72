/*
 * Base presenter bound to a competition mode view; each instance creates its own item list at
 * construction, and concrete subclasses implement showModes and selectMode, which takes two
 * integer arguments.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.launcher.CompetitionModeChooseContract$View;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;

public abstract class CompetitionModeChoosePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<CompetitionModeChooseContract$View> implements PresenterContract {
    public final ItemList3 itemList;

    public abstract void showModes();

    public abstract void selectMode(int i, int i2);

    public CompetitionModeChoosePresenter(CompetitionModeChooseContract$View view) {
        super(view);
        this.itemList = new ItemList3();
    }
}
