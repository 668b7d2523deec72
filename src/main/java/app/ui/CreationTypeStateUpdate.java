/*
 * One-argument reducer that casts its input to AiCreateConfigurationState and returns a copy
 * carrying the creation type, image and video models, state value, model and aspect ratio captured
 * at construction. Unlike CacheAwareStateUpdate, it consults no presenter and has no fallbacks or
 * branches, so the same input always yields the same copy arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CreationTypeStateUpdate extends LambdaBase implements Function1 {

    public final CreationType creationType;
    public final AigcModelItem imageModel;
    public final AigcModelItem videoModel;
    public final int stateValue;
    public final AigcModelItem model;
    public final String aspectRatio;

    public CreationTypeStateUpdate(CreationType creationType, AigcModelItem aigcModelItem, AigcModelItem aigcModelItem2, int i, AigcModelItem aigcModelItem3, String str) {
        super(1);
        this.creationType = creationType;
        this.imageModel = aigcModelItem;
        this.videoModel = aigcModelItem2;
        this.stateValue = i;
        this.model = aigcModelItem3;
        this.aspectRatio = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return AiCreateConfigurationState.copy$default((AiCreateConfigurationState) obj, this.creationType, false, false, false, false, null, this.imageModel, this.videoModel, null, null, null, null, null, null, null, this.stateValue, null, null, null, null, null, false, null, null, null, null, null, null, null, this.model, null, null, false, null, null, this.aspectRatio, null, null, -1538, 117178366);
    }
}
