/*
 * Supplies a string constant lazily: each invoke decodes the embedded Base64 text with default
 * flags as UTF-8 and returns a new String.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.util.Base64;

import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public final class EncodedConstantSupplier extends Lambda<String> implements Function0<String> {
    public EncodedConstantSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return new String(Base64.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfQ09OVEFDVFM=", 0), Charsets.UTF_8);
    }
}
