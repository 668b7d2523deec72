/*
 * Dispatches a back press to one of three host-specific handlers chosen by $t, which is fixed at
 * construction together with the host object. Variant 0 reads the event reporter from a
 * PlaybackHost, reports "resume_last" when one is present, and never consumes the press. Variants
 * 1 and 2 run identical code: they call processIntent(null) on a LongPressAwemeFragment and
 * consume the press.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment;

public class BackPressedHandler implements BackPressedListener {
    /**
     * Cast to PlaybackHost or LongPressAwemeFragment depending on $t, so a host of the wrong type
     * makes the handler throw ClassCastException.
     */
    public Object $bullet$host;
    // Selects which callback variant this instance runs.
    public final int $t;

    public BackPressedHandler(Object obj, int i) {
        this.$t = i;
        this.$bullet$host = obj;
    }

    /**
     * Returns false on both paths, so the press always passes on to other handlers. A null
     * reporter only skips the report.
     */
    public static final boolean onBackPressed$0(BackPressedHandler rxlisten) {
        ReporterHolder reporterHolder = ((PlaybackHost) rxlisten.$bullet$host).eventReporter;
        if (reporterHolder == null) {
            return false;
        }
        reporterHolder.report("resume_last");
        return false;
    }

    public static final boolean onBackPressed$1(BackPressedHandler rxlisten) {
        LongPressAwemeFragment longPressAwemeFragment = (LongPressAwemeFragment) rxlisten.$bullet$host;
        String str = LongPressAwemeFragment._pnsPageId;
        longPressAwemeFragment.processIntent(null);
        return true;
    }

    public static final boolean onBackPressed$2(BackPressedHandler rxlisten) {
        LongPressAwemeFragment longPressAwemeFragment = (LongPressAwemeFragment) rxlisten.$bullet$host;
        String str = LongPressAwemeFragment._pnsPageId;
        longPressAwemeFragment.processIntent(null);
        return true;
    }

    @Override
    public final boolean onBackPressed() {
        // Any $t outside 0 to 2 leaves the back press unconsumed by returning false.
        switch (this.$t) {
            case 0:
                return onBackPressed$0(this);
            case 1:
                return onBackPressed$1(this);
            case 2:
                return onBackPressed$2(this);
            default:
                return false;
        }
    }
}
