/*
 * Lazy log message: invoke returns "bufferBtm is " followed by the BufferBtm's string form, so the
 * text is built only when something calls it.
 */
package app.ui;

import com.bytedance.android.btm.api.model.BufferBtm;

import kotlin.jvm.functions.Function0;

public final class BufferBtmInfoLog extends Lambda<Object> implements Function0<Object> {
    public final BufferBtm bufferBtm;

    public BufferBtmInfoLog(BufferBtm bufferBtm) {
        this.bufferBtm = bufferBtm;
        super(0);
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("bufferBtm is ").append(this.bufferBtm));
    }
}
