/*
 * Builds, when invoked, a map from share-channel keys to integer identifiers.
 * DefaultShareChannelConfig keeps this factory in a lazy value, and its launch method looks keys
 * up in the map to tag an intent, using -1 for any key absent from it. Most keys are strings, but
 * three entries use shared singleton instances as keys.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ChannelIdMapFactory extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        // The array length must match the 39 slots filled below, because a slot left unset would
        // stay null in the array handed to mapOfPairs.
        Pair[] entries = new Pair[39];
        entries[0] = new Pair<>("band", 1207968769);
        entries[1] = new Pair<>("discord", 1207961345);
        entries[2] = new Pair<>("email", 1207960833);
        entries[3] = new Pair<>("facebook", 1207959558);
        entries[4] = new Pair<>("facebook_group", 1207959557);
        entries[5] = new Pair<>("facebook_lite", 1207959555);
        entries[6] = new Pair<>("facebook_story", 1207959559);
        entries[7] = new Pair<>("imgur", 1207961601);
        entries[8] = new Pair<>("instagram", 1207959811);
        entries[9] = new Pair<>("instagram_dm", 1207959810);
        entries[10] = new Pair<>("instagram_story", 1207959809);
        entries[11] = new Pair<>("kakao_story", 1207961857);
        entries[12] = new Pair<>("kakaotalk", 1207961858);
        entries[13] = new Pair<>("lemon8", 1207962113);
        entries[14] = new Pair<>("line", 1207962369);
        entries[15] = new Pair<>("messenger", 1207959553);
        entries[16] = new Pair<>("messenger_lite", 1207959554);
        entries[17] = new Pair<>("pinterest", 1207969282);
        entries[18] = new Pair<>("reddit", 1207962625);
        entries[19] = new Pair<>("sms", 1207960577);
        entries[20] = new Pair<>("snapchat", 1207962881);
        entries[21] = new Pair<>("snapchat_chats", 1207962882);
        entries[22] = new Pair<>("more", 1207964160);
        entries[23] = new Pair<>("telegram", 1207963137);
        entries[24] = new Pair<>("twitter", 1207960065);
        entries[25] = new Pair<>("viber", 1207963393);
        entries[26] = new Pair<>("vk", 1207963649);
        entries[27] = new Pair<>("whatsapp", 1207960321);
        entries[28] = new Pair<>("whatsapp_status", 1207960322);
        // Entries 29 to 34 reuse identifiers from earlier entries. The object keys at 29, 32 and
        // 34 share the values at 3, 8 and 27, and the wrap_ keys at 30, 31 and 33 share those at
        // 5, 6 and 15, so several keys map to one identifier.
        entries[29] = new Pair<>(FacebookPlatformKey.instance, 1207959558);
        entries[30] = new Pair<>("wrap_facebook_lite", 1207959555);
        entries[31] = new Pair<>("wrap_facebook_story", 1207959559);
        entries[32] = new Pair<>(InstagramPlatformKey.instance, 1207959811);
        entries[33] = new Pair<>("wrap_messenger", 1207959553);
        entries[34] = new Pair<>(WhatsappPlatformKey.instance, 1207960321);
        entries[35] = new Pair<>("zalo", 1207963905);
        entries[36] = new Pair<>("youtube", 1207969286);
        entries[37] = new Pair<>("whatsapp_business", 1207969285);
        entries[38] = new Pair<>("google_messages", 1207969287);
        // The string keys are all distinct, so no string pair replaces another when the map is
        // built.
        return MapUtilsKt.mapOfPairs(entries);
    }

    public ChannelIdMapFactory() {
        // Passes arity zero to match the no-argument invoke.
        super(0);
    }
}
