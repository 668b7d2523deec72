/*
 * Serves eighteen unrelated suppliers behind one Function0, chosen by the selector fixed at
 * construction. Depending on the case, invoke() builds a settings store or active-days manager,
 * list descriptor builders, empty maps and lists, UTC date formatters or preload switches. Some
 * cases return constant status strings about a delay task instead. Each object-producing case
 * constructs a new instance per call.
 */
package Y;

import X._10md;
import X.ActiveDaysManager2;
import X.ListSerialDescriptorBuilder;
import X.PreloadSwitch;
import X.SettingsStore4;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

public class AObjectS75S0000000_31 implements Function0 {
    /**
     * Selector 0 to 17 maps to invoke$0 through invoke$17; other values make invoke() return null.
     */
    public final int $t;

    public AObjectS75S0000000_31(int i) {
        this.$t = i;
    }

    public static final Object invoke$0(AObjectS75S0000000_31 self) {
        return new SettingsStore4();
    }

    /**
     * Cases 1 and 2 build equivalent ListSerialDescriptorBuilder instances around the same
     * _10md.LIZ element.
     */
    public static final Object invoke$1(AObjectS75S0000000_31 self) {
        return new ListSerialDescriptorBuilder<>(_10md.LIZ);
    }

    public static final Object invoke$2(AObjectS75S0000000_31 self) {
        return new ListSerialDescriptorBuilder<>(_10md.LIZ);
    }

    /**
     * Cases 3, 5, 6, 7, 11 and 12 only return constant strings about a delay task and switch
     * state, and change no state.
     */
    public static final Object invoke$3(AObjectS75S0000000_31 self) {
        return "switch is false";
    }

    public static final Object invoke$4(AObjectS75S0000000_31 self) {
        return new ActiveDaysManager2();
    }

    public static final Object invoke$5(AObjectS75S0000000_31 self) {
        return "create delay task";
    }

    public static final Object invoke$6(AObjectS75S0000000_31 self) {
        return "user change time forward";
    }

    public static final Object invoke$7(AObjectS75S0000000_31 self) {
        return "task is running, not create";
    }

    public static final Object invoke$8(AObjectS75S0000000_31 self) {
        return new LinkedHashMap<>();
    }

    public static final Object invoke$9(AObjectS75S0000000_31 self) {
        return new ArrayList<>();
    }

    public static final Object invoke$10(AObjectS75S0000000_31 self) {
        return new ArrayList<>();
    }

    public static final Object invoke$11(AObjectS75S0000000_31 self) {
        return "run delay task";
    }

    public static final Object invoke$12(AObjectS75S0000000_31 self) {
        return "app is background, not run delay task";
    }

    public static final Object invoke$13(AObjectS75S0000000_31 self) {
        // DateFormat.getDateInstance() hands back a formatter for the default locale, and the time
        // zone is set on that returned object only. DateFormat is not thread-safe, so a caller
        // that shares the result across threads must synchronize.
        DateFormat dateInstance = DateFormat.getDateInstance();
        dateInstance.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateInstance;
    }

    public static final Object invoke$14(AObjectS75S0000000_31 self) {
        // Same as case 13 but formats both date and time, still in UTC and the default locale's
        // style.
        DateFormat dateTimeInstance = DateFormat.getDateTimeInstance();
        dateTimeInstance.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateTimeInstance;
    }

    public static final Object invoke$15(AObjectS75S0000000_31 self) {
        // Cases 15 and 16 create switches keyed by separate save and read names, so each call
        // yields a fresh PreloadSwitch.
        return new PreloadSwitch("push_video_preload_save_ab");
    }

    public static final Object invoke$16(AObjectS75S0000000_31 self) {
        return new PreloadSwitch("push_video_preload_read_ab");
    }

    public static final Object invoke$17(AObjectS75S0000000_31 self) {
        return new LinkedHashMap<>();
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            case 13:
                return invoke$13(this);
            case 14:
                return invoke$14(this);
            case 15:
                return invoke$15(this);
            case 16:
                return invoke$16(this);
            case 17:
                return invoke$17(this);
            default:
                return null;
        }
    }
}
