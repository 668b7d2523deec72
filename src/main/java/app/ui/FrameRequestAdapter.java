/*
 * Bridges a six-argument callback to a mix-editing material download. invoke unboxes three ints, a
 * MixAsset, a boolean flag and MixEditingCommonParams, wraps them in ApplyMaterialParams, and
 * calls startDownload on the operation API of the component in ref. Index 0 expects a
 * VideoMixEditingMaterialComponent and index 1 a MixEditingMaterialComponent2. Any other index
 * makes invoke return null and do nothing.
 */
package app.ui;

import kotlin.Unit;

public class FrameRequestAdapter extends LambdaBase implements SixArgCallback {
    public final int index;
    /**
     * The handler chosen by index casts this without checking. Index 0 therefore needs the
     * VideoMixEditingMaterialComponent constructor and index 1 the MixEditingMaterialComponent2
     * one, or invoke throws ClassCastException.
     */
    public Object ref;

    public static final Object downloadViaVideoComponent(FrameRequestAdapter adapter,
                                                         Object first,
                                                         Object second,
                                                         Object third,
                                                         Object asset,
                                                         Object flag,
                                                         Object componentData)
    {
        // The first three arguments must be Numbers and flag must be a non-null Boolean; a null
        // flag fails on unboxing with NullPointerException.
        int firstValue = ((Number)first).intValue();
        int secondValue = ((Number)second).intValue();
        int thirdValue = ((Number)third).intValue();
        MixAsset mixAsset = (MixAsset)asset;
        boolean flagValue = (Boolean)flag;
        MixEditingCommonParams params = (MixEditingCommonParams)componentData;
        MixOperationApi operationApi = ((VideoMixEditingMaterialComponent)adapter.ref).getMixOperationApi2();
        // With no operation API the request is dropped, yet Unit is still returned, so the caller
        // cannot tell whether a download started.
        if (operationApi != null) {
            operationApi.startDownload(new ApplyMaterialParams(
                            firstValue,
                            secondValue,
                            thirdValue,
                            mixAsset,
                            flagValue,
                            null,
                            224),
                    params);
        }
        return Unit.INSTANCE;
    }

    public static final Object downloadViaMixComponent(FrameRequestAdapter adapter,
                                                       Object first,
                                                       Object second,
                                                       Object third,
                                                       Object asset,
                                                       Object flag,
                                                       Object componentData)
    {
        int firstValue = ((Number)first).intValue();
        int secondValue = ((Number)second).intValue();
        int thirdValue = ((Number)third).intValue();
        MixAsset mixAsset = (MixAsset)asset;
        boolean flagValue = (Boolean)flag;
        MixEditingCommonParams params = (MixEditingCommonParams)componentData;
        // Same steps as downloadViaVideoComponent; only the component type and its
        // getMixOperationApi3 accessor differ.
        MixOperationApi operationApi = ((MixEditingMaterialComponent2)adapter.ref).getMixOperationApi3();
        if (operationApi != null) {
            operationApi.startDownload(new ApplyMaterialParams(
                            firstValue,
                            secondValue,
                            thirdValue,
                            mixAsset,
                            flagValue,
                            null,
                            224),
                    params);
        }
        return Unit.INSTANCE;
    }

    public FrameRequestAdapter(VideoMixEditingMaterialComponent adapter, int marker) {
        // Passes 6, matching the six parameters that invoke takes.
        super(6);
        this.index = marker;
        this.ref = adapter;
    }

    public FrameRequestAdapter(MixEditingMaterialComponent2 adapter, int marker) {
        super(6);
        this.index = marker;
        this.ref = adapter;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        switch(this.index) {
            default:
                return null;
            case 0:
                return downloadViaVideoComponent(this, p1, p2, p3, p4, p5, p6);
            case 1:
                return downloadViaMixComponent(this, p1, p2, p3, p4, p5, p6);
        }
    }
}
