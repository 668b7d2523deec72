/*
 * Appends the stored value to an EventLogBuilder, with "features" as the second argument. It
 * returns that same builder, so the caller can keep chaining. Ids 0 and 1 run bodies with
 * identical steps.
 */
package Y;

import X.EventLogBuilder;

import kotlin.jvm.functions.Function1;

public class AObjectS45S1000000_26 implements Function1 {
    public final int $id;

    public String value;

    public AObjectS45S1000000_26(String value, int i) {
        this.$id = i;
        this.value = value;
    }

    public static final Object tagFeatures(AObjectS45S1000000_26 lambda, Object obj) {
        String str = lambda.value;
        EventLogBuilder eventLogBuilder = (EventLogBuilder) obj;
        // The builder passed in is changed in place, and the same instance is returned rather than
        // a new one.
        eventLogBuilder.append(str, "features");
        return eventLogBuilder;
    }

    public static final Object tagFeaturesSecondary(AObjectS45S1000000_26 lambda, Object obj) {
        String str = lambda.value;
        EventLogBuilder eventLogBuilder = (EventLogBuilder) obj;
        eventLogBuilder.append(str, "features");
        return eventLogBuilder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unknown ids return null instead of the builder, so a chained caller would get null.
        switch (this.$id) {
            case 0:
                return tagFeatures(this, obj);
            case 1:
                return tagFeaturesSecondary(this, obj);
            default:
                return null;
        }
    }
}
