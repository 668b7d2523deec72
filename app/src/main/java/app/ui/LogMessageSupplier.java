/*
 * Builds log text lazily: `invoke` picks one of 17 fixed message templates by `kind` (0 to 16) and
 * appends the int `value`. Any other kind yields null. Every case runs the same three steps: it
 * takes a builder from `StringBuilderPool`, appends the template text and the value, and then
 * hands the builder to `release`. Whatever `release` returns is the message. Because `value` is
 * read only when `invoke` runs, changing it after construction changes the text produced.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public class LogMessageSupplier extends Lambda implements Function0 {

    /**
     * Number placed into the message. The field is public and mutable, and it is read at call time
     * rather than captured.
     */
    public int value;
    /**
     * Chooses the template. Kinds 0 to 16 each have one; any other value makes `invoke` return
     * null.
     */
    public final int kind;

    /**
     * Single-argument form fixes `value` at 5, so for example kind 13 produces "getResource: no
     * cached resource for tagType=5".
     */
    public LogMessageSupplier(int kind) {
        // Arity 0 matches `Function0`: `invoke` takes no arguments.
        super(0);
        this.kind = kind;
        this.value = 5;
    }

    /**
     * Both constructors store `kind` first and `value` second; neither checks that `kind` is in
     * range.
     */
    public LogMessageSupplier(int val, int kind) {
        super(0);
        this.kind = kind;
        this.value = val;
    }

    /**
     * Each case ends in `release` on the builder it acquired, so the pooled builder goes back and
     * the returned object comes from `release`.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("onLoadMore start, cursor = ");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 1: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("MixVoListModelStore: start insert cart with index : ");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 2: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("MixVoListModelStore: insert cart successful with index : ");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 3: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("showToastOpt:");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 4: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("[movePagerByAweme] ");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            // The only template with text after the number. With value 3 the builder holds
            // "BaseMixRefreshRepo: onComplete: no chunk received (chunkIndex=3), update to
            // Exception".
            case 5: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("BaseMixRefreshRepo: onComplete: no chunk received (chunkIndex=");
                sb.append(this.value);
                sb.append("), update to Exception");
                return StringBuilderPool.release(sb);
            }
            case 6: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("onPlayComplete increment play_oder= ");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 7: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("MixVoListModelStore: refreshFromStartType: startType=");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 8: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("MixVoListModelStore: refreshFromStartTypeByOrder: startType=");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 9: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("SlashComposeComponentModel onRegisterCell contentType: ");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 10: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("onCreatorSheetStateChanged: ");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 11: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("shouldShowReferralBannerV2 type: ");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 12: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("getResource: loaded from memory cache for tagType=");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 13: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("getResource: no cached resource for tagType=");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 14: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("getResource: loaded from Keva cache for tagType=");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 15: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("removeResource: removed empty resource for tagType=");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 16: {
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("saveResource: saved resource for tagType=");
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            // Unknown kinds skip the pool entirely, so nothing is acquired or released.
            default:
                break;
        }
        // Callers must cope with a null message for unknown kinds.
        return null;
    }
}
