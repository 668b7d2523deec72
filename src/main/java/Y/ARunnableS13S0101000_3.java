/*
 * Runs one of seventeen deferred UI actions, chosen by $t, against the object in l0 with the int
 * in i1 as its index, position, flag or size. run copies the three fields to locals and switches
 * on $t. Each case sits between a TraceLogger begin/end pair with its own label, and catches any
 * Throwable. The Throwable is rethrown unless ExceptionFilter.shouldSuppress accepts it. Types 11
 * and 13 hand off to helper methods that read l0 and i1 themselves, and an unknown type does
 * nothing.
 */
package Y;

import X.BaseEffectAdapter2;
import X.BeautyEffectAdapter;
import X.BeautySwitchPanel;
import X.DisplayUtils3;
import X.EffectAdapter;
import X.EffectDataChannelHolder;
import X.EffectListAdapter2;
import X.ExceptionFilter;
import X.LiveStickerDialogView;
import X.LocalFile;
import X.NaviHost;
import X.PngShotter;
import X.StringBuilderUtils;
import X.TabSelector;
import X.TraceLogger;
import X.ViewUtils5;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.effect.sticker.LivePreviewableEffectSheet;
import com.bytedance.android.livesdk.chatroom.ui.SinglePropsSelectorDialog;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * One instance carries a single action, so posting many actions means creating many instances,
 * each fixed to its type at construction.
 */
public class ARunnableS13S0101000_3 implements Runnable {

    /**
     * Selects the case in run; being final, it cannot change after construction, unlike the public
     * l0 and i1.
     */
    public final int $t;
    /**
     * Target of the action, cast in each case to the type that case expects, so a mismatch with $t
     * fails with a ClassCastException inside the try.
     */
    public Object l0;
    /**
     * Argument of the action: a position or index for most types, an on/off flag for type 11 and a
     * pixel amount for type 13.
     */
    public int i1;

    /**
     * Argument order is int, object, then type, so the type arrives last even though it is stored
     * first.
     */
    public ARunnableS13S0101000_3(int i, Object obj, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.i1 = i;
    }

    @Override
    public final void run() {
        // Fields are read once here, so every case works on these locals except the two helper
        // methods, which reread l0 and i1.
        int i = this.$t;
        int i2 = i1;
        Object obj = this.l0;
        switch (i) {
            case 0:
                TraceLogger.begin("NaviAvatarListView@4744.setSelectedIndex$1");
                try {
                    ((NaviHost) obj).getNaviAdapter().setSelectedIndex(i2);
                } catch (Throwable th) {
                    // A suppressed Throwable falls through to TraceLogger.end, but a rethrown one
                    // leaves the method before the end mark is written.
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("NaviAvatarListView@4744.setSelectedIndex$1");
                return;
            case 1:
                TraceLogger.begin("NaviAvatarListView@4744.showLoading$1");
                try {
                    ((NaviHost) obj).getNaviAdapter().showLoading(i2);
                } catch (Throwable th2) {
                    if (!ExceptionFilter.shouldSuppress(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("NaviAvatarListView@4744.showLoading$1");
                return;
            case 2:
                TraceLogger.begin("NaviAvatarListView@4744.scrollToPosition$1");
                try {
                    RecyclerView recyclerView = ((NaviHost) obj).recyclerView;
                    // When the list field is null the scroll is skipped silently rather than going
                    // through the exception filter.
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(i2);
                    }
                } catch (Throwable th3) {
                    if (!ExceptionFilter.shouldSuppress(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("NaviAvatarListView@4744.scrollToPosition$1");
                return;
            case 3:
                TraceLogger.begin("LivePreviewableEffectSheet@dba.initObserver$1$1$1$3");
                try {
                    RecyclerView recyclerView2 = ((LivePreviewableEffectSheet) obj).effectList;
                    // smoothScrollToPosition animates to position i1, whereas cases 2 and 4 jump
                    // there at once with scrollToPosition.
                    if (recyclerView2 != null) {
                        recyclerView2.smoothScrollToPosition(i2);
                    }
                } catch (Throwable th4) {
                    if (!ExceptionFilter.shouldSuppress(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.end("LivePreviewableEffectSheet@dba.initObserver$1$1$1$3");
                return;
            case 4:
                TraceLogger.begin("SinglePropsSelectorDialog@7b93.initData$1$1$1$1$1");
                try {
                    RecyclerView recyclerView3 = ((SinglePropsSelectorDialog) obj).recyclerView;
                    if (recyclerView3 != null) {
                        recyclerView3.scrollToPosition(i2);
                    }
                } catch (Throwable th5) {
                    if (!ExceptionFilter.shouldSuppress(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.end("SinglePropsSelectorDialog@7b93.initData$1$1$1$1$1");
                return;
            case 5:
                TraceLogger.begin("LiveBeautyItemBaseAdapter@604f.beautyDownloadCallback$1$onSuccess$1");
                try {
                    ((BaseEffectAdapter2) obj).markDownloadSuccess(i2);
                } catch (Throwable th6) {
                    if (!ExceptionFilter.shouldSuppress(th6)) {
                        throw th6;
                    }
                }
                TraceLogger.end("LiveBeautyItemBaseAdapter@604f.beautyDownloadCallback$1$onSuccess$1");
                return;
            case 6:
                TraceLogger.begin("LiveBeautySubItemBaseAdapter@6341.beautyDownloadCallback$1$onSuccess$1");
                try {
                    ((EffectListAdapter2) obj).notifyItemChanged(i2);
                } catch (Throwable th7) {
                    if (!ExceptionFilter.shouldSuppress(th7)) {
                        throw th7;
                    }
                }
                TraceLogger.end("LiveBeautySubItemBaseAdapter@6341.beautyDownloadCallback$1$onSuccess$1");
                return;
            case 7:
                // Unlike cases 2 to 4, the recyclerView field is not null-checked, so a null value
                // surfaces as an exception that the filter decides on.
                TraceLogger.begin("LiveBeautyItemListView@64cb.processEffectData$2$1");
                try {
                    ((BeautySwitchPanel) obj).recyclerView.smoothScrollToPosition(i2);
                } catch (Throwable th8) {
                    if (!ExceptionFilter.shouldSuppress(th8)) {
                        throw th8;
                    }
                }
                TraceLogger.end("LiveBeautyItemListView@64cb.processEffectData$2$1");
                return;
            case 8:
                TraceLogger.begin("LiveBeautyItemAnchorAdapter@a945.selectItemReal$1");
                try {
                    EffectAdapter effectAdapter = (EffectAdapter) obj;
                    // selectedIndex is read before selectItem runs, so the item cleared is the one
                    // selected before this action, not i1.
                    effectAdapter.deselectItem(effectAdapter.selectedIndex);
                    ((EffectAdapter) obj).selectItem(i2);
                } catch (Throwable th9) {
                    if (!ExceptionFilter.shouldSuppress(th9)) {
                        throw th9;
                    }
                }
                TraceLogger.end("LiveBeautyItemAnchorAdapter@a945.selectItemReal$1");
                return;
            case 9:
                // Types 9 and 10 both pass i1, boxed as an Integer, to the Function1 in l0 and
                // differ only in their trace labels.
                TraceLogger.begin("ScrollFrequencyOptimizer@6bb7.optimizeScrollFrequency$1");
                try {
                    ((Function1) obj).invoke(Integer.valueOf(i2));
                } catch (Throwable th17) {
                    if (!ExceptionFilter.shouldSuppress(th17)) {
                        throw th17;
                    }
                }
                TraceLogger.end("ScrollFrequencyOptimizer@6bb7.optimizeScrollFrequency$1");
                return;
            case 10:
                TraceLogger.begin("ScrollFrequencyOptimizer@6bb7.optimizeScrollFrequency$2");
                try {
                    ((Function1) obj).invoke(Integer.valueOf(i2));
                } catch (Throwable th10) {
                    if (!ExceptionFilter.shouldSuppress(th10)) {
                        throw th10;
                    }
                }
                TraceLogger.end("ScrollFrequencyOptimizer@6bb7.optimizeScrollFrequency$2");
                return;
            case 11:
                TraceLogger.begin("VideoCatcher$PngShotter@34e4.stop$1");
                try {
                    // Here l0 is a PngShotter and i1 is the enable flag checked inside
                    // deletePngFiles.
                    deletePngFiles();
                } catch (Throwable th11) {
                    if (!ExceptionFilter.shouldSuppress(th11)) {
                        throw th11;
                    }
                }
                TraceLogger.end("VideoCatcher$PngShotter@34e4.stop$1");
                return;
            case 12:
                TraceLogger.begin("LiveBeautyItemMultiGuestAdapter@c8af.selectItemReal$1");
                try {
                    BeautyEffectAdapter beautyEffectAdapter = (BeautyEffectAdapter) obj;
                    // Same deselect-then-select order as case 8, applied to the
                    // BeautyEffectAdapter type.
                    beautyEffectAdapter.deselectItem(beautyEffectAdapter.selectedIndex);
                    ((BeautyEffectAdapter) obj).selectItem(i2);
                } catch (Throwable th12) {
                    if (!ExceptionFilter.shouldSuppress(th12)) {
                        throw th12;
                    }
                }
                TraceLogger.end("LiveBeautyItemMultiGuestAdapter@c8af.selectItemReal$1");
                return;
            case 13:
                TraceLogger.begin("PreviewRootScene@2e13.expandTouchDelegate$1");
                try {
                    // Here l0 is the View to enlarge and i1 is the margin in pixels.
                    expandTouchDelegate();
                } catch (Throwable th13) {
                    if (!ExceptionFilter.shouldSuppress(th13)) {
                        throw th13;
                    }
                }
                TraceLogger.end("PreviewRootScene@2e13.expandTouchDelegate$1");
                return;
            case 14:
                TraceLogger.begin("LiveStickerDialogView@9284.scrollToTargetTab$1");
                try {
                    ((LiveStickerDialogView) obj).viewPager.setCurrentItem(i2);
                    // The pager always moves to page i1, and in right-to-left layouts the tab bar
                    // is also scrolled to tab i1 with a zero offset.
                    if (DisplayUtils3.isRtl()) {
                        ((LiveStickerDialogView) obj).tabBar.scrollToTab(i2, 0.0f, false, true);
                    }
                } catch (Throwable th14) {
                    if (!ExceptionFilter.shouldSuppress(th14)) {
                        throw th14;
                    }
                }
                TraceLogger.end("LiveStickerDialogView@9284.scrollToTargetTab$1");
                return;
            case 15:
                TraceLogger.begin("LiveStickerTabView@8fe8.scrollToTabByCategory$1");
                try {
                    ((TabSelector) obj).viewPager.setCurrentItem(i2);
                    // Same pager-then-RTL-tab-bar sequence as case 14, but for a TabSelector
                    // target.
                    if (DisplayUtils3.isRtl()) {
                        ((TabSelector) obj).tabBar.scrollToTab(i2, 0.0f, false, true);
                    }
                } catch (Throwable th15) {
                    if (!ExceptionFilter.shouldSuppress(th15)) {
                        throw th15;
                    }
                }
                TraceLogger.end("LiveStickerTabView@8fe8.scrollToTabByCategory$1");
                return;
            case 16:
                TraceLogger.begin("SearchStickerDialogView@2b0d.onViewShow$1");
                try {
                    ((EffectDataChannelHolder) obj).recyclerView.smoothScrollToPosition(i2);
                } catch (Throwable th16) {
                    if (!ExceptionFilter.shouldSuppress(th16)) {
                        throw th16;
                    }
                }
                TraceLogger.end("SearchStickerDialogView@2b0d.onViewShow$1");
                return;
            // Any $t outside 0 to 16 returns without writing a trace mark.
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the action type: type 5 yields "5_" followed by the default Object text.
        return this.$t + "_" + super.toString();
    }

    // Deletes the numbered frames 1.png .. N.png from the shot directory when the flag is set.
    public final void deletePngFiles() {
        // A zero i1 turns the whole deletion into a no-op.
        if (this.i1 != 0) {
            // A null or empty directory string stops here before any File is built.
            if (TextUtils.isEmpty(((PngShotter) this.l0).directory)) {
                return;
            }
            File file = new LocalFile(((PngShotter) this.l0).directory);
            // A missing path or one that names a regular file deletes nothing.
            if (file.exists() && file.isDirectory()) {
                // Frames are numbered from 1 up to fileCount inclusive, so fileCount 3 targets
                // directory/1.png, directory/2.png and directory/3.png; a fileCount of 0 or less
                // runs no iterations.
                for (int i = 1; i <= ((PngShotter) this.l0).fileCount; i++) {
                    try {
                        File file2 = new LocalFile(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((PngShotter) this.l0).directory).append("/").append(i).append(".png")));
                        // Absent frames and entries that are directories are skipped, so gaps in
                        // the numbering are tolerated.
                        if (file2.exists() && file2.isFile()) {
                            // The boolean result of delete is ignored, so a failed delete is
                            // neither logged nor retried.
                            file2.delete();
                        }
                    } catch (Exception e) {
                        // The failure is logged per file and the loop moves on to the next index
                        // instead of aborting.
                        ViewUtils5.logException(e);
                    }
                }
            }
        }
    }

    // Grows the view's touch area by the stored amount on every side via its parent.
    public final void expandTouchDelegate() {
        Rect rect = new Rect();
        View view = (View) this.l0;
        // The view is enabled before the delegate is installed.
        view.setEnabled(true);
        ((View) this.l0).getHitRect(rect);
        // Each side moves out by i1: a hit rect of (10,20)-(50,60) with i1 = 8 becomes
        // (2,12)-(58,68).
        rect.top -= this.i1;
        rect.bottom += this.i1;
        rect.left -= this.i1;
        rect.right += this.i1;
        ViewParent parent = ((View) this.l0).getParent();
        // When the parent is not a View, for example a view root, no delegate is set and only the
        // enabling takes effect.
        if (parent instanceof View) {
            View view2 = (View) parent;
            if (view2 != null) {
                // An Android View holds one TouchDelegate, so this replaces any delegate the
                // parent already had.
                view2.setTouchDelegate(new TouchDelegate(rect, (View) this.l0));
            }
        }
    }
}
