/*
 * Zero-argument function that, on each invoke, returns a new kotlin Pair whose first element is a
 * fixed string literal and whose second is the int 9999, autoboxed because Pair holds objects.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PresetPairFactory extends Lambda implements Function0 {

    public PresetPairFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Both elements are constants, so successive calls return equal pairs, and nothing is read
        // from settings or shared state.
        return new Pair("MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAjwlohUVkd+vT9ESn5wt+7Od9ZXB6HN4i0qrHxPDELmh8gtXc/2oCZFavG3s+8h6+fsdvW0FO0aakxnDYYoG0E//TlI52kBXmMyQEnAZX+VghjIEC+jKfSzX/ur14uo5YFrnrobiSybcBKFLojjC41EqDzrjDyZF0Zqu3hOI6/4Tsld5PoNtta9DAymPM1Ve2kDzXl6nS3Uyioz3q8Kmlj1FHxNjq+qHmLpgdoOcOVKrAV1+KX6d0CCdOlrV8QeCa2kRQ3C/X0zHQf1pD3HgJ/KzAaUtDC4YNKaVsjeiSVM0x6Gc1S9eSE0hqoBN0MHeidEu+tw+k39cJ669SxvPwhZkJaVxIGp/nETimsEnKviCle33rB+l5PVgk3DFYwdJablPEBFUE4ODDXmXtjCtrhqrO16jNNP7Scwikp87X0JEF5sbSk4M7CQtb1b+cZ0VNLqROv+9wDifSUoNP2G+BxdkiFetSF52DJVVNSuzY21CaHFmSg28QCIoQ+Q/+jEbHAgMBAAE=", 9999);
    }
}
