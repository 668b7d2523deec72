/*
 * Emits, as a single success, whatever element the stored ValueBox holds when subscribe runs. kind
 * picks one of nine static helpers, and each helper reads the box and calls onSuccess with its
 * element, so every valid kind gives the same outcome.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.ContentPbResponse;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;

public class ResponseSource3 implements SingleSource {
    // Selects which of the merged subscribe bodies runs.
    public final int kind;

    /**
     * Set from the constructor's ValueBox and cast back to ValueBox by each helper. element is
     * read at subscribe time, not when the source is built, so a change made to the box before
     * subscribing is what the subscriber receives.
     */
    public Object holder;

    public ResponseSource3(ValueBox holder, int k) {
        super();
        this.kind = k;
        this.holder = holder;
    }

    /**
     * Passes element to onSuccess as it is, null included; what a null value leads to is up to the
     * emitter.
     */
    public static final void emitValue(ResponseSource3 source, ResolveEmitter emitter) {
            emitter.onSuccess(((ValueBox) source.holder).element);

    }

    public static final void emitValue2(ResponseSource3 source, ResolveEmitter emitter) {
            emitter.onSuccess(((ValueBox) source.holder).element);

    }

    public static final void emitValue3(ResponseSource3 source, ResolveEmitter emitter) {
        emitter.onSuccess(((ValueBox) source.holder).element);

    }

    public static final void emitValue4(ResponseSource3 source, ResolveEmitter emitter) {
            emitter.onSuccess(((ValueBox) source.holder).element);

    }

    public static final void emitValue5(ResponseSource3 source, ResolveEmitter emitter) {
            emitter.onSuccess(((ValueBox) source.holder).element);

    }

    public static final void emitValue6(ResponseSource3 source, ResolveEmitter emitter) {
        emitter.onSuccess(((ValueBox) source.holder).element);

    }

    public static final void emitValue7(ResponseSource3 source, ResolveEmitter emitter) {
            emitter.onSuccess(((ValueBox) source.holder).element);

    }

    public static final void emitValue8(ResponseSource3 source, ResolveEmitter emitter) {
            emitter.onSuccess(((ValueBox) source.holder).element);

    }

    public static final void emitValue9(ResponseSource3 source, ResolveEmitter emitter) {
            emitter.onSuccess(((ValueBox) source.holder).element);

    }


    /**
     * Kinds 0 to 8 each call their helper and return; any other kind returns without signaling the
     * emitter, leaving the subscriber with no value.
     */
    @Override
    public final void subscribe(ResolveEmitter<NetworkResponse<ContentPbResponse>> emitter) {
        switch (kind) {
            case 0: {
                ResponseSource3.emitValue(((ResponseSource3) this), ((ResolveEmitter)emitter));
            }
            return;
            case 1: {
                ResponseSource3.emitValue2(((ResponseSource3) this), ((ResolveEmitter)emitter));
            }
            return;
            case 2: {
                ResponseSource3.emitValue3(((ResponseSource3) this), ((ResolveEmitter)emitter));
            }
            return;
            case 3: {
                ResponseSource3.emitValue4(((ResponseSource3) this), ((ResolveEmitter)emitter));
            }
            return;
            case 4: {
                ResponseSource3.emitValue5(((ResponseSource3) this), ((ResolveEmitter)emitter));
            }
            return;
            case 5: {
                ResponseSource3.emitValue6(((ResponseSource3) this), ((ResolveEmitter)emitter));
            }
            return;
            case 6: {
                ResponseSource3.emitValue7(((ResponseSource3) this), ((ResolveEmitter)emitter));
            }
            return;
            case 7: {
                ResponseSource3.emitValue8(((ResponseSource3)this), ((ResolveEmitter)emitter));
                return;
            }
            case 8: {
                ResponseSource3.emitValue9(((ResponseSource3)this), ((ResolveEmitter)emitter));
                return;
            }
        }
        return;
    }
}
