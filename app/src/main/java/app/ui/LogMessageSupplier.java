package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * The message text is built only when invoke runs. The value of kind picks the text and value is
 * the number placed in it.
 */
public class LogMessageSupplier extends Lambda implements Function0 {

    public int value;
    public final int kind;

    /**
     * This constructor always fixes the value at 5.
     */
    public LogMessageSupplier(int kind1) {
        super(0);
        this.kind = kind1;
        this.value = 5;
    }

    public LogMessageSupplier(int val, int kind2) {
        super(0);
        this.kind = kind2;
        this.value = val;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Every kind takes a builder from the pool and returns whatever release gives
                // back. The builder is not touched after release.
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("onLoadMore start, cursor = ");
                // The int is appended in decimal. For example, kind 0 with value 5 gives
                // "onLoadMore start, cursor = 5".
                sb.append(this.value);
                return StringBuilderPool.release(sb);
            }
            case 1: {
                StringBuilder sb2 = StringBuilderPool.acquire();
                // Kinds 1, 2, 7 and 8 share the "MixVoListModelStore: " prefix. Keep it if
                // messages are grouped by it.
                sb2.append("MixVoListModelStore: start insert cart with index : ");
                sb2.append(this.value);
                return StringBuilderPool.release(sb2);
            }
            case 2: {
                StringBuilder sb3 = StringBuilderPool.acquire();
                sb3.append("MixVoListModelStore: insert cart successful with index : ");
                sb3.append(this.value);
                return StringBuilderPool.release(sb3);
            }
            case 3: {
                StringBuilder sb4 = StringBuilderPool.acquire();
                sb4.append("showToastOpt:");
                sb4.append(this.value);
                return StringBuilderPool.release(sb4);
            }
            case 4: {
                StringBuilder sb5 = StringBuilderPool.acquire();
                sb5.append("[movePagerByAweme] ");
                sb5.append(this.value);
                return StringBuilderPool.release(sb5);
            }
            case 5: {
                StringBuilder sb6 = StringBuilderPool.acquire();
                // Kind 5 is the only one with text after the number. For example, value 3 gives
                // "...(chunkIndex=3), update to Exception".
                sb6.append("BaseMixRefreshRepo: onComplete: no chunk received (chunkIndex=");
                sb6.append(this.value);
                sb6.append("), update to Exception");
                return StringBuilderPool.release(sb6);
            }
            case 6: {
                StringBuilder sb7 = StringBuilderPool.acquire();
                sb7.append("onPlayComplete increment play_oder= ");
                sb7.append(this.value);
                return StringBuilderPool.release(sb7);
            }
            case 7: {
                StringBuilder sb8 = StringBuilderPool.acquire();
                sb8.append("MixVoListModelStore: refreshFromStartType: startType=");
                sb8.append(this.value);
                return StringBuilderPool.release(sb8);
            }
            case 8: {
                StringBuilder sb9 = StringBuilderPool.acquire();
                sb9.append("MixVoListModelStore: refreshFromStartTypeByOrder: startType=");
                sb9.append(this.value);
                return StringBuilderPool.release(sb9);
            }
            case 9: {
                StringBuilder sb10 = StringBuilderPool.acquire();
                sb10.append("SlashComposeComponentModel onRegisterCell contentType: ");
                sb10.append(this.value);
                return StringBuilderPool.release(sb10);
            }
            case 10: {
                StringBuilder sb11 = StringBuilderPool.acquire();
                sb11.append("onCreatorSheetStateChanged: ");
                sb11.append(this.value);
                return StringBuilderPool.release(sb11);
            }
            case 11: {
                StringBuilder sb12 = StringBuilderPool.acquire();
                sb12.append("shouldShowReferralBannerV2 type: ");
                sb12.append(this.value);
                return StringBuilderPool.release(sb12);
            }
            case 12: {
                StringBuilder sb13 = StringBuilderPool.acquire();
                // Kinds 12 to 16 all end with tagType= followed by the value. Only the wording in
                // front tells the cache outcome apart.
                sb13.append("getResource: loaded from memory cache for tagType=");
                sb13.append(this.value);
                return StringBuilderPool.release(sb13);
            }
            case 13: {
                StringBuilder sb14 = StringBuilderPool.acquire();
                sb14.append("getResource: no cached resource for tagType=");
                sb14.append(this.value);
                return StringBuilderPool.release(sb14);
            }
            case 14: {
                StringBuilder sb15 = StringBuilderPool.acquire();
                sb15.append("getResource: loaded from Keva cache for tagType=");
                sb15.append(this.value);
                return StringBuilderPool.release(sb15);
            }
            case 15: {
                StringBuilder sb16 = StringBuilderPool.acquire();
                sb16.append("removeResource: removed empty resource for tagType=");
                sb16.append(this.value);
                return StringBuilderPool.release(sb16);
            }
            case 16: {
                StringBuilder sb17 = StringBuilderPool.acquire();
                sb17.append("saveResource: saved resource for tagType=");
                sb17.append(this.value);
                return StringBuilderPool.release(sb17);
            }
            // Kinds outside 0 to 16 produce null, not an empty message.
            default:
                break;
        }
        return null;
    }
}
