/*
 * Serves as a one-argument function with ten bodies chosen by dispatchIndex, grouped by the type
 * of the captured object. Bodies 0–3 forward a BitRateInfo to four different static predicates on
 * the captured Filter. Bodies 4, 6 and 7 fill a SerialDescriptorBuilder for a polymorphic, pair or
 * triple serializer. Body 5 formats one descriptor element as text. Bodies 8 and 9 are identical
 * bridge-response handlers that update the shared StreakFeedbackState before passing the response
 * on. An index above 9 returns null.
 */
package Y;

import app.ui.BitRateInfo;
import app.ui.BridgeCallback;
import app.ui.PolymorphicSerializerHolder;
import app.ui.StringBuilderUtils;
import app.ui.StringDescriptorHolder;
import app.ui.SerialDescriptorBuilder;
import app.ui.DescriptorFactory;
import app.ui.ElementDescriptor;
import app.ui.PolymorphicAnnotation;
import app.ui.PairSerializerHolder;
import app.ui.TripleSerializerHolder;
import app.ui.StreakFeedbackState;

import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.Filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class AObjectS360S0100000_33 implements Function1 {
    public final int dispatchIndex;
    public Object capture;

    public AObjectS360S0100000_33(Object capture, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.capture = capture;
    }

    public static final Object invoke$0(AObjectS360S0100000_33 lambda, Object bitRate) {
        // Each of bodies 0–3 returns whatever its Filter lambda returns for the bit rate, with no
        // extra logic here.
        return Filter.filter$lambda$1((Filter) lambda.capture, (BitRateInfo) bitRate);
    }

    public static final Object invoke$1(AObjectS360S0100000_33 lambda, Object bitRate) {
        return Filter.filter$lambda$3((Filter) lambda.capture, (BitRateInfo) bitRate);
    }

    public static final Object invoke$2(AObjectS360S0100000_33 lambda, Object bitRate) {
        return Filter.filter$lambda$6((Filter) lambda.capture, (BitRateInfo) bitRate);
    }

    public static final Object invoke$3(AObjectS360S0100000_33 lambda, Object bitRate) {
        return Filter.filter$lambda$9((Filter) lambda.capture, (BitRateInfo) bitRate);
    }

    public static final Object invoke$4(AObjectS360S0100000_33 lambda, Object builder) {
        PolymorphicSerializerHolder polymorphicSerializer = (PolymorphicSerializerHolder) lambda.capture;
        SerialDescriptorBuilder descriptorBuilder = (SerialDescriptorBuilder) builder;
        // The polymorphic descriptor gets two elements, "type" as a plain string and "value". The
        // serial name of "value" is the fixed prefix plus the base class name plus '>', so a base
        // class a.B gives "kotlinx.serialization.Polymorphic<a.B>".
        SerialDescriptorBuilder.addElement(descriptorBuilder, "type", StringDescriptorHolder.DESCRIPTOR);
        SerialDescriptorBuilder.addElement(
                descriptorBuilder,
                "value",
                DescriptorFactory.build(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("kotlinx.serialization.Polymorphic<").append(polymorphicSerializer.baseClass.getName()).append('>')), PolymorphicAnnotation.KIND, new ElementDescriptor[0])
        );
        // Annotations are copied from the serializer after both elements are added.
        descriptorBuilder.annotations = polymorphicSerializer.annotations;
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AObjectS360S0100000_33 lambda, Object indexArg) {
        ElementDescriptor serialDescriptor = (ElementDescriptor) lambda.capture;
        int index = (Integer) indexArg;
        // Produces "elementName: serialName"; for example, element 0 named "id" whose descriptor
        // is named "kotlin.Int" gives "id: kotlin.Int". The index must be valid for the captured
        // descriptor.
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(serialDescriptor.getElementName(index)).append(": ").append(serialDescriptor.getElementDescriptor(index).getSerialName()));
    }

    public static final Object invoke$6(AObjectS360S0100000_33 lambda, Object builder) {
        PairSerializerHolder pairSerializer = (PairSerializerHolder) lambda.capture;
        SerialDescriptorBuilder descriptorBuilder = (SerialDescriptorBuilder) builder;
        // The pair body only copies annotations and adds no elements here.
        descriptorBuilder.annotations = pairSerializer.annotations;
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AObjectS360S0100000_33 lambda, Object builder) {
        TripleSerializerHolder tripleSerializer = (TripleSerializerHolder) lambda.capture;
        SerialDescriptorBuilder descriptorBuilder = (SerialDescriptorBuilder) builder;
        // The three elements are added in the fixed order first, second, third, taken from the
        // triple serializer's component descriptors.
        SerialDescriptorBuilder.addElement(descriptorBuilder, "first", tripleSerializer.first.getDescriptor());
        SerialDescriptorBuilder.addElement(descriptorBuilder, "second", tripleSerializer.second.getDescriptor());
        SerialDescriptorBuilder.addElement(descriptorBuilder, "third", tripleSerializer.third.getDescriptor());
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(AObjectS360S0100000_33 lambda, Object response) {
        BridgeCallback bridgeCallback = (BridgeCallback) lambda.capture;
        JSONObject data = (JSONObject) response;
        StreakFeedbackState.INSTANCE.getClass();
        boolean hasFeedback = false;
        // has itself does not throw for a missing key, so the catch covers a null response, which
        // counts as having no feedback.
        try {
            hasFeedback = data.has("streak_feedback_info");
        } catch (Exception unused) {
        }
        // The shared flag is written before notifyChanged, so listeners read the new value, and
        // both happen before the caller's onSuccess.
        StreakFeedbackState.hasStreakFeedback = hasFeedback;
        StreakFeedbackState.notifyChanged();
        bridgeCallback.onSuccess(data);
        return Unit.INSTANCE;
    }

    /**
     * Same steps as body 8: record whether the feedback key is present, notify, then forward the
     * response to the captured callback.
     */
    public static final Object invoke$9(AObjectS360S0100000_33 lambda, Object response) {
        BridgeCallback bridgeCallback = (BridgeCallback) lambda.capture;
        JSONObject data = (JSONObject) response;
        StreakFeedbackState.INSTANCE.getClass();
        boolean hasFeedback = false;
        try {
            hasFeedback = data.has("streak_feedback_info");
        } catch (Exception unused) {
        }
        StreakFeedbackState.hasStreakFeedback = hasFeedback;
        StreakFeedbackState.notifyChanged();
        bridgeCallback.onSuccess(data);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (dispatchIndex) {
            case 0:
                return invoke$0(this, argument);
            case 1:
                return invoke$1(this, argument);
            case 2:
                return invoke$2(this, argument);
            case 3:
                return invoke$3(this, argument);
            case 4:
                return invoke$4(this, argument);
            case 5:
                return invoke$5(this, argument);
            case 6:
                return invoke$6(this, argument);
            case 7:
                return invoke$7(this, argument);
            case 8:
                return invoke$8(this, argument);
            case 9:
                return invoke$9(this, argument);
        }
        return null;
    }
}
