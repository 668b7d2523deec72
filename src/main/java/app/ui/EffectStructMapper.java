/*
 * Two-argument function that turns a server effect struct into a LiveEffect. It stamps the result
 * with the panel, source effect and index captured at construction, plus the position passed in
 * the call.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.jvm.functions.Function2;

import webcast.data.EffectStruct;

import X._0mlQ;

public final class EffectStructMapper extends _0mlQ implements Function2 {
    public final String panelId;
    public final String panelName;
    public final LiveEffect sourceEffect;
    public final int index;

    public EffectStructMapper(int i, LiveEffect effect, String str, String str2) {
        super(2);
        this.panelId = str;
        this.panelName = str2;
        this.sourceEffect = effect;
        this.index = i;
    }

    @Override
    public final Object invoke(Object num, Object struct) {
        // The first argument must be a Number and the second an EffectStruct, otherwise the casts
        // throw ClassCastException.
        int position = ((Number) num).intValue();
        LiveEffect effectConvertStruct = EffectConverter.convertStruct((EffectStruct) struct);
        String panelId2 = this.panelId;
        String panelName2 = this.panelName;
        LiveEffect effect = this.sourceEffect;
        int i = this.index;
        // Every converted effect is marked enabled, whatever the struct contains.
        effectConvertStruct.setEnabled(true);
        effectConvertStruct.setPanelId(panelId2);
        effectConvertStruct.setPanelName(panelName2);
        effectConvertStruct.setSourceEffect(effect);
        effectConvertStruct.setIndex(i);
        effectConvertStruct.setPosition(position);
        return effectConvertStruct;
    }
}
