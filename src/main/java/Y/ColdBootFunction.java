/*
 * Packs ten unrelated one-argument callbacks into one Function1, and the constructor's integer
 * fixes which one an instance runs. Cases 0 to 4 hand a BitRateInfo to the matching Filter lambda.
 * Cases 5 and 6 schedule ColdBootTimer and start SafeModeChecker. Case 8 enables icon navigation
 * actions, and case 9 adds five JSON element kinds to a SerialDescriptorBuilder. Any other
 * selector value, negative ones included, returns null without touching the argument.
 */
package Y;

import X.BitRateInfo;
import X.ColdBootTimer;
import X.NavAction;
import X.NavIconAction;
import X.RuntimeFlags;
import X.SafeModeChecker;
import X.SafeModeManager;
import X.SerialDescriptorBlock;
import X.SerialDescriptorBuilder;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.Filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ColdBootFunction implements Function1 {
    /**
     * Selects the case that invoke runs; being final, one instance always performs the same
     * action.
     */
    public final int switching_field;

    public ColdBootFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument to the type it expects, so an argument of the wrong type
        // throws ClassCastException instead of returning null.
        switch (this.switching_field) {
            case 0:
                // Cases 0 to 4 return whatever the Filter lambda returns and pass the BitRateInfo
                // on unchanged.
                return Filter.filter$lambda$0((BitRateInfo) obj);
            case 1:
                return Filter.filter$lambda$2((BitRateInfo) obj);
            case 2:
                return Filter.filter$lambda$4((BitRateInfo) obj);
            case 3:
                return Filter.filter$lambda$7((BitRateInfo) obj);
            case 4:
                return Filter.filter$lambda$10((BitRateInfo) obj);
            case 5:
                // A short delay is used when a crash is requested or the flag is set
                if (!Keva.getRepo("ab_repo_cold_boot").getBoolean("should_crash", false) && !RuntimeFlags.isEnabled()) {
                    // In the normal path case 5 passes the larger value 86400000, while case 6
                    // passes 14400000. When should_crash is missing from the ab_repo_cold_boot
                    // repository it counts as false.
                    ColdBootTimer.schedule(86400000);
                } else {
                    ColdBootTimer.schedule(60000);
                }
                // Calling getClass on the singleton throws NullPointerException if getInstance
                // returns null, before the checker is started.
                SafeModeManager.getInstance().getClass();
                // Case 5 defers the safe-mode check with startLater. Case 6 follows the same steps
                // but calls startNow.
                SafeModeChecker.startLater();
                return null;
            case 6:
                if (!Keva.getRepo("ab_repo_cold_boot").getBoolean("should_crash", false) && !RuntimeFlags.isEnabled()) {
                    ColdBootTimer.schedule(14400000);
                } else {
                    ColdBootTimer.schedule(60000);
                }
                SafeModeManager.getInstance().getClass();
                SafeModeChecker.startNow();
                return null;
            case 7:
                // Case 7 ignores its argument and only returns Unit.
                Unit unit = Unit.INSTANCE;
                return (Unit) unit;
            case 8:
                NavAction navAction = (NavAction) obj;
                // Only NavIconAction instances are changed. Other NavAction types, and a null
                // argument, fail the instanceof test and are left alone.
                if (navAction instanceof NavIconAction) {
                    ((NavIconAction) navAction).enabled = true;
                }
                return null;
            case 9:
                SerialDescriptorBuilder serialDescriptorBuilder = (SerialDescriptorBuilder) obj;
                // Adds five named elements in this order, each holding a SerialDescriptorBlock
                // around a JsonElementFactory with selectors 8 through 12. Case 9 then returns
                // Unit.
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonPrimitive", new SerialDescriptorBlock(new JsonElementFactory(8)));
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonNull", new SerialDescriptorBlock(new JsonElementFactory(9)));
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonLiteral", new SerialDescriptorBlock(new JsonElementFactory(10)));
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonObject", new SerialDescriptorBlock(new JsonElementFactory(11)));
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonArray", new SerialDescriptorBlock(new JsonElementFactory(12)));
                Unit unit3 = Unit.INSTANCE;
                return (Unit) unit3;
            default:
                return null;
        }
    }
}
