/*
 * Defers a call that needs an object plus a string. run() dispatches on caseId to one of five
 * handlers, which cast target and use text as a key, an audio source, a tab argument or a message.
 * The handlers erase a key from a store, set an audio player's source, build the emoji input
 * panel, or show an OCR error toast. The panel setup checks the fragment's panelReady flag, so
 * once a run has completed it, later runs return at once.
 */
package Y;

import X.AudioEnginePlayer;
import X.EmojiPagerListener;
import X.EmoteTab;
import X.ExceptionFilter;
import X.OcrComponentProvider;
import X.OcrToastHelper;
import X.PlayNumStore;
import X.Refreshable5;
import X.SegmentPagerAdapter;
import X.ServiceLocator26;
import X.TraceLogger;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.keva.Keva;
import com.bytedance.pipo.ocr.view.CardOcrActivity;
import com.bytedance.pipo.ocr.view.component.IOcrComponent;

import java.util.ArrayList;

public class TextRunnable implements Runnable {
    // Selects which action run() performs.
    public final int caseId;
    /**
     * Cast per case: the emoji input dialog fragment in case 0, the OCR activity in case 1, the
     * store in case 2 and the audio player in cases 3 and 4.
     */
    public Object target;
    /**
     * The value handed to selectTab in case 0, the toast message in case 1, the key to erase in
     * case 2, or the audio source in cases 3 and 4. It may be null in the toast case, which then
     * shows an empty string.
     */
    public String text;

    @Override // java.lang.Runnable
    public final void run() {
        // A case value outside 0 to 4 makes run() do nothing.
        int i = this.caseId;
        if (i == 0) {
            runInitInputPanel(this);
            return;
        }
        if (i == 1) {
            runShowErrorToast(this);
            return;
        }
        if (i == 2) {
            runRemoveUser(this);
        } else if (i == 3) {
            runSetSourceOne(this);
        } else if (i == 4) {
            runSetSourceTwo(this);
        }
    }

    @Override
    public String toString() {
        return this.caseId + "_" + super.toString();
    }

    /**
     * Arguments are the target, the text, then the case number.
     */
    public TextRunnable(Object obj, String str, int i) {
        this.caseId = i;
        this.target = obj;
        this.text = str;
    }

    /**
     * Fetches the store from kevaHolder on each run and erases the entry keyed by text.
     */
    public static final void runRemoveUser(TextRunnable textRunnable) {
        TraceLogger.begin("PlayNumRepository@8784.removeUser$1");
        try {
            ((Keva) ((PlayNumStore) textRunnable.target).kevaHolder.getValue()).erase(textRunnable.text);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PlayNumRepository@8784.removeUser$1");
    }

    /**
     * Cases 3 and 4 make the same setSrc call and differ only in their trace labels. Neither
     * applies the exception filter.
     */
    public static final void runSetSourceOne(TextRunnable textRunnable) {
        AudioEnginePlayer audioEnginePlayer = (AudioEnginePlayer) textRunnable.target;
        String str = textRunnable.text;
        TraceLogger.begin("AudioEnginePlayer@a813.setSrc$1L");
        audioEnginePlayer.setSrc(str);
        TraceLogger.end("AudioEnginePlayer@a813.setSrc$1L");
    }

    public static final void runSetSourceTwo(TextRunnable textRunnable) {
        AudioEnginePlayer audioEnginePlayer = (AudioEnginePlayer) textRunnable.target;
        String str = textRunnable.text;
        TraceLogger.begin("AudioEnginePlayer@a813.setSrc$2L");
        audioEnginePlayer.setSrc(str);
        TraceLogger.end("AudioEnginePlayer@a813.setSrc$2L");
    }

    /**
     * Returns early, with the trace closed at each exit, when the panel is already ready or when
     * either the host app context or the fragment's own context is null.
     */
    public static final void runInitInputPanel(TextRunnable textRunnable) {
        LiveEmojiInputDialogFragment liveEmojiInputDialogFragment = (LiveEmojiInputDialogFragment) textRunnable.target;
        String str2 = textRunnable.text;
        int i = 0;
        TraceLogger.begin("LiveEmojiInputDialogFragment@b667.initInputPanelViews$1L");
        if (liveEmojiInputDialogFragment.panelReady) {
            TraceLogger.end("LiveEmojiInputDialogFragment@b667.initInputPanelViews$1L");
            return;
        }
        if (ServiceLocator26.get(IHostAppContext.class).context() == null) {
            TraceLogger.end("LiveEmojiInputDialogFragment@b667.initInputPanelViews$1L");
            return;
        }
        if (liveEmojiInputDialogFragment.getContext() == null) {
            TraceLogger.end("LiveEmojiInputDialogFragment@b667.initInputPanelViews$1L");
            return;
        }
        // Attaches an adapter over the fragment's pages and a page listener to the pager before
        // the starting page is chosen.
        SegmentPagerAdapter segmentPagerAdapter = new SegmentPagerAdapter(liveEmojiInputDialogFragment.pages);
        liveEmojiInputDialogFragment.viewPager.setAdapter(segmentPagerAdapter);
        liveEmojiInputDialogFragment.viewPager.addOnPageChangeListener(new EmojiPagerListener(liveEmojiInputDialogFragment));
        EmoteTab emoteTab = liveEmojiInputDialogFragment.emoteTab;
        // Starts on the emote tab's position in pages when the tab is present, and on page 0
        // otherwise. For example, pages [A, emoteTab, B] give 1, while an emoteTab missing from
        // the list leaves 0.
        if (emoteTab != null) {
            int indexOf = ((ArrayList) liveEmojiInputDialogFragment.pages).indexOf(emoteTab);
            if (indexOf != -1) {
                i = indexOf;
            }
        }
        // Jumps to the page without animation, then selects the same tab, passing the text along.
        liveEmojiInputDialogFragment.viewPager.setCurrentItem(i, false);
        liveEmojiInputDialogFragment.selectTab(i, str2);
        // The flag is set here, before any refresh, so a later run of case 0 exits at the first
        // check.
        liveEmojiInputDialogFragment.panelReady = true;
        // A non-null refreshable takes priority. The pending emote selection, made with a new
        // EmoteModel, happens only when there is no refreshable.
        Refreshable5 refreshable = liveEmojiInputDialogFragment.refreshable;
        if (refreshable != null) {
            refreshable.refresh();
        } else if (liveEmojiInputDialogFragment.pendingSelectEmote) {
            liveEmojiInputDialogFragment.selectEmote(new EmoteModel());
        }
        TraceLogger.end("LiveEmojiInputDialogFragment@b667.initInputPanelViews$1L");
    }

    /**
     * Does nothing when there is no OCR component or the component returns no toast helper.
     */
    public static final void runShowErrorToast(TextRunnable textRunnable) {
        TraceLogger.begin("CardOcrActivity@bb9e.showErrorToast$1");
        try {
            IOcrComponent component = OcrComponentProvider.getComponent();
            if (component != null) {
                OcrToastHelper toast = component.getToast((CardOcrActivity) textRunnable.target);
                if (toast != null) {
                    toast.show((CardOcrActivity) textRunnable.target, textRunnable.text == null ? "" : textRunnable.text);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CardOcrActivity@bb9e.showErrorToast$1");
    }
}
