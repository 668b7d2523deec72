/*
 * Runs one of two UI follow-ups chosen by kind. Kind 0 formats a string resource with the long
 * value and shows it as a toast on the Activity found from the stored Context. Kind 1 scrolls a
 * music selector dialog's list to the position its adapter reports for the long value. Both kinds
 * share an untyped object slot and a long slot whose meaning depends on kind. Both drop
 * recoverable failures so the TraceLogger end call still runs.
 */
package Y;

import X.ActivityResolver2;
import X.AlbumAdapter;
import X.ExceptionFilter;
import X.ToastBuilder3;
import X.TraceLogger;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.effect.singleselector.SingleMusicSelectorDialog;
import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS14S0100100_3 implements Runnable {
    public final int kind;
    /**
     * A Context for kind 0 or a SingleMusicSelectorDialog for kind 1; the cast in the chosen task
     * assumes this pairing.
     */
    public Object for_MusicSelectorDialog;
    /**
     * The format argument for kind 0, or the value passed to findAlbumPosition for kind 1.
     */
    public long for_MusicSelectorDialog2;

    public ARunnableS14S0100100_3(Object p, long a, int kind) {
        this.kind = kind;
        for_MusicSelectorDialog = p;
        for_MusicSelectorDialog2 = a;
    }

    public static final void runHomeToast(ARunnableS14S0100100_3 runnable4) {
        TraceLogger.begin("HomeToastTask@121e.run$1");
        try {
            Context context = (Context) runnable4.for_MusicSelectorDialog;
            if (context != null) {
                String text = context.getString(R.string.qwi, Long.valueOf(runnable4.for_MusicSelectorDialog2));
                if (text != null) {
                    // The toast needs an Activity. When none is found, or the one found is
                    // finishing, nothing is shown.
                    Activity activity = ActivityResolver2.findActivity((Context) runnable4.for_MusicSelectorDialog);
                    if (activity != null && !activity.isFinishing()) {
                        ToastBuilder3 toast = new ToastBuilder3(activity);
                        toast.setText(text);
                        toast.show();
                    }
                }
            }
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("HomeToastTask@121e.run$1");
    }

    public static final void runInitMusicData(ARunnableS14S0100100_3 runnable4) {
        TraceLogger.begin("SingleMusicSelectorDialog@57c1.initMusicData$1$1");
        try {
            AlbumAdapter adapter = ((SingleMusicSelectorDialog) runnable4.for_MusicSelectorDialog).musicAdapter;
            if (adapter != null) {
                int position = adapter.findAlbumPosition(runnable4.for_MusicSelectorDialog2);
                // A result of -1 means the adapter found no match, so the list is not scrolled.
                if (position != -1) {
                    RecyclerView musicList = ((SingleMusicSelectorDialog) runnable4.for_MusicSelectorDialog).musicListView;
                    if (musicList != null) {
                        // The list field is checked separately from the adapter, so a dialog whose
                        // list is null skips the scroll without failing.
                        musicList.smoothScrollToPosition(position);
                    }
                }
            }
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("SingleMusicSelectorDialog@57c1.initMusicData$1$1");
    }


    @Override
    public final void run() {
        // Kinds other than 0 and 1 do nothing.
        switch (this.kind) {
            case 0:
                runHomeToast(this);
                break;
            case 1:
                runInitMusicData(this);
        }

    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
