/*
 * Fills a game fragment's debug overlay text views each time it runs. Whenever the fragment's
 * debugKeyText field is still null, it looks up the overlay views by id under the fragment's root
 * view and stores them on the fragment. It then writes the client key and the seven boxed strings
 * into whichever views are bound. The boxes are read at run time, not at construction, so a caller
 * can change their element values and the next run shows the new text. Throwables are passed to
 * ExceptionFilter and rethrown only when it does not treat them as ignorable.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class DebugInfoRunnable implements Runnable {
    /**
     * Boxes whose element strings become the text of the log, port, host, build, time, version and
     * fps views, matched in that order from 1 to 7; each is read again on every run.
     */
    public final ValueBox<String> debugLine1;
    public final ValueBox<String> debugLine2;
    public final ValueBox<String> debugLine3;
    public final ValueBox<String> debugLine4;
    public final ValueBox<String> debugLine5;
    public final ValueBox<String> debugLine6;
    public final ValueBox<String> debugLine7;
    /**
     * Fragment that owns the root view and the TextView fields that this runnable binds and fills
     * in.
     */
    public final MiniGameFragment gameFragment;

    public DebugInfoRunnable(MiniGameFragment gameFragment, ValueBox<String> debugLine1, ValueBox<String> debugLine2, ValueBox<String> debugLine3, ValueBox<String> debugLine4, ValueBox<String> debugLine5, ValueBox<String> debugLine6, ValueBox<String> debugLine7) {
        this.gameFragment = gameFragment;
        this.debugLine1 = debugLine1;
        this.debugLine2 = debugLine2;
        this.debugLine3 = debugLine3;
        this.debugLine4 = debugLine4;
        this.debugLine5 = debugLine5;
        this.debugLine6 = debugLine6;
        this.debugLine7 = debugLine7;
    }

    /**
     * Only debugKeyText serves as the marker that the views are bound. If the root view is null,
     * or the key id is not found, every lookup is repeated on the next call. Once the key view is
     * found, the other fields are not looked up again, even if some of them came back null.
     */
    public final void updateDebugInfoViews() {
        TextView obj;
        TextView obj2;
        TextView obj3;
        TextView obj4;
        TextView obj5;
        TextView obj6;
        TextView obj7;
        TextView obj8;
        if (this.gameFragment.debugKeyText == null) {
            MiniGameFragment miniGameFragment = this.gameFragment;
            View view = miniGameFragment.rootView;
            if (view != null) {
                // With no root view, each field is set to null instead of failing, so an early
                // call before the layout exists is harmless and is retried later.
                obj6 = (TextView) view.findViewById(R.id.nu7);
            } else {
                obj6 = null;
            }
            miniGameFragment.debugKeyText = obj6;
            MiniGameFragment miniGameFragment2 = this.gameFragment;
            View view2 = miniGameFragment2.rootView;
            if (view2 != null) {
                obj7 = (TextView) view2.findViewById(R.id.nua);
            } else {
                obj7 = null;
            }
            miniGameFragment2.debugLogText = obj7;
            MiniGameFragment miniGameFragment3 = this.gameFragment;
            View view3 = miniGameFragment3.rootView;
            if (view3 != null) {
                obj3 = (TextView) view3.findViewById(R.id.nuh);
            } else {
                obj3 = null;
            }
            miniGameFragment3.debugPortText = obj3;
            MiniGameFragment miniGameFragment4 = this.gameFragment;
            View view4 = miniGameFragment4.rootView;
            if (view4 != null) {
                obj2 = (TextView) view4.findViewById(R.id.nuw);
            } else {
                obj2 = null;
            }
            miniGameFragment4.debugHostText = obj2;
            MiniGameFragment miniGameFragment5 = this.gameFragment;
            View view5 = miniGameFragment5.rootView;
            if (view5 != null) {
                obj5 = (TextView) view5.findViewById(R.id.nu_);
            } else {
                obj5 = null;
            }
            miniGameFragment5.debugBuildText = obj5;
            MiniGameFragment miniGameFragment6 = this.gameFragment;
            View view6 = miniGameFragment6.rootView;
            if (view6 != null) {
                obj4 = (TextView) view6.findViewById(R.id.nu8);
            } else {
                obj4 = null;
            }
            miniGameFragment6.debugTimeText = obj4;
            MiniGameFragment miniGameFragment7 = this.gameFragment;
            View view7 = miniGameFragment7.rootView;
            if (view7 != null) {
                obj = (TextView) view7.findViewById(R.id.nud);
            } else {
                obj = null;
            }
            miniGameFragment7.debugVersionText = obj;
            MiniGameFragment miniGameFragment9 = this.gameFragment;
            View view8 = miniGameFragment9.rootView;
            if (view8 != null) {
                obj8 = (TextView) view8.findViewById(R.id.nub);
            } else {
                obj8 = null;
            }
            miniGameFragment9.debugFpsText = obj8;
            MinisFragment miniGameFragment11 = this.gameFragment;
            View view9 = miniGameFragment11.rootView;
            if (view9 != null) {
                view9.findViewById(R.id.nu9);
            }
            miniGameFragment11.getClass();
            MinisFragment miniGameFragment13 = this.gameFragment;
            View view10 = miniGameFragment13.rootView;
            if (view10 != null) {
                view10.findViewById(R.id.nue);
            }
            miniGameFragment13.getClass();
            MinisFragment miniGameFragment15 = this.gameFragment;
            View view11 = miniGameFragment15.rootView;
            if (view11 != null) {
                view11.findViewById(R.id.nuc);
            }
            miniGameFragment15.getClass();
        }
        // Each write is guarded on its own, so a layout lacking one of the ids skips only that
        // line and the rest still update.
        TextView keyView = this.gameFragment.debugKeyText;
        if (keyView != null) {
            // The key view shows the fragment's client key, not a boxed value, which is why there
            // are seven boxes for eight views.
            keyView.setText(this.gameFragment.getClientKey());
        }
        TextView logView = this.gameFragment.debugLogText;
        if (logView != null) {
            logView.setText(this.debugLine1.element);
        }
        TextView portView = this.gameFragment.debugPortText;
        if (portView != null) {
            portView.setText(this.debugLine2.element);
        }
        TextView hostView = this.gameFragment.debugHostText;
        if (hostView != null) {
            hostView.setText(this.debugLine3.element);
        }
        TextView buildView = this.gameFragment.debugBuildText;
        if (buildView != null) {
            buildView.setText(this.debugLine4.element);
        }
        TextView timeView = this.gameFragment.debugTimeText;
        if (timeView != null) {
            timeView.setText(this.debugLine5.element);
        }
        TextView versionView = this.gameFragment.debugVersionText;
        if (versionView != null) {
            versionView.setText(this.debugLine6.element);
        }
        TextView fpsView = this.gameFragment.debugFpsText;
        if (fpsView != null) {
            fpsView.setText(this.debugLine7.element);
        }
    }

    @Override
    public final void run() {
        // The begin and end trace calls use the same section name, so the refresh is recorded as
        // one traced section.
        TraceLogger.begin("MiniGameFragment@6eb9.initDebugInfoLayer$3$run$3");
        try {
            updateDebugInfoViews();
        } catch (Throwable e) {
            // Ignorable throwables are swallowed so one failed refresh does not propagate out of
            // the runnable; any other throwable is rethrown as is.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MiniGameFragment@6eb9.initDebugInfoLayer$3$run$3");
    }
}
