/*
 * One-argument reducer that casts its input to AiCreateConfigurationState and returns a copy
 * carrying thirteen captured values: image and video models, two numbers and two texts, a state
 * value, two labels, two flags, a model and an aspect ratio. It reads nothing outside its own
 * fields and does not branch.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FullStateUpdate extends LambdaBase implements Function1 {

    public final AigcModelItem imageModel;
    public final AigcModelItem videoModel;
    public final Integer firstNumber;
    public final String firstText;
    public final Integer secondNumber;
    public final String secondText;
    public final int stateValue;
    public final String firstLabel;
    public final String secondLabel;
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final AigcModelItem model;
    public final String aspectRatio;

    /**
     * Parameters follow field order. Both numbers are Integer, the texts and labels are all String
     * and both flags are Boolean, so swapped arguments compile silently.
     */
    public FullStateUpdate(AigcModelItem aigcModelItem, AigcModelItem aigcModelItem2, Integer num, String str, Integer num2, String str2, int i, String str3, String str4, Boolean bool, Boolean bool2, AigcModelItem aigcModelItem3, String str5) {
        super(1);
        this.imageModel = aigcModelItem;
        this.videoModel = aigcModelItem2;
        this.firstNumber = num;
        this.firstText = str;
        this.secondNumber = num2;
        this.secondText = str2;
        this.stateValue = i;
        this.firstLabel = str3;
        this.secondLabel = str4;
        this.firstFlag = bool;
        this.secondFlag = bool2;
        this.model = aigcModelItem3;
        this.aspectRatio = str5;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each captured value is passed in its own slot, null or not; no field is checked before
        // copying.
        return AiCreateConfigurationState.copy$default((AiCreateConfigurationState) obj, null, false, false, false, false, null, this.imageModel, this.videoModel, this.firstNumber, this.firstText, this.secondNumber, this.secondText, null, null, null, this.stateValue, null, null, null, null, null, false, null, this.firstLabel, null, null, this.secondLabel, this.firstFlag, this.secondFlag, this.model, null, null, false, null, null, this.aspectRatio, null, null, -32257, 117120766);
    }
}
