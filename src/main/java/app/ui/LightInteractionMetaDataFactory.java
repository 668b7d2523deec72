/*
 * Builds LightInteractionMetaData from optional chat inputs, where bits in flags reset chosen
 * arguments to defaults before use. A builder is obtained from the plugin platform service; when
 * none is available, a default metadata object is returned and all inputs are dropped.
 * Conversation, user, message and position go through builder setters first. chatType,
 * relationScore, the two times and the entry values are assigned directly afterwards, so they
 * overwrite anything the setters derived.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.TimeZone;

public final class LightInteractionMetaDataFactory {

    // Each bit set in flags replaces the matching argument with its default value.
    public static LightInteractionMetaData create(final String chatType,
                                                  Conversation3 conversation,
                                                  User user,
                                                  Long relationScore,
                                                  Message2 message,
                                                  long enterTimeSec,
                                                  Integer position,
                                                  boolean isFromNotice,
                                                  int entryScene,
                                                  long serverTimeSec,
                                                  int flags) {
        LightInteractionMetaBuilder builder;
        LightInteractionPlatformProvider provider;

        // E.g. flags 0x22 clears both conversation and message, while the other arguments keep the
        // caller's values.
        if ((flags & 0x2) != 0) {
            conversation = null;
        }

        if ((flags & 0x8) != 0) {
            user = null;
        }

        if ((flags & 0x10) != 0) {
            relationScore = null;
        }

        if ((flags & 0x20) != 0) {
            message = null;
        }

        // Bit 0x80 replaces enterTimeSec with the current device seconds.
        if ((flags & 0x80) != 0) {
            enterTimeSec = System.currentTimeMillis() / 1000;
        }

        if ((flags & 0x100) != 0) {
            position = null;
        }

        if ((flags & 0x800) != 0) {
            isFromNotice = false;
        }

        if ((flags & 0x1000) != 0) {
            entryScene = 0;
        }

        // Bit 0x4000 takes the server time from the host API, or 0 when no host API instance
        // exists.
        if ((flags & 0x4000) != 0) {
            IMHostApi imHostApi = IMHostApiProvider.getInstance();
            serverTimeSec = imHostApi != null ? imHostApi.getServerTime() : 0L;
        }

        // The plugin lookup may return null, in which case no builder is created.
        provider = PluggableExtentionKt.pluggableSpiForReal(ILightInteractionPlatformService.class);
        if (provider == null) {
            builder = null;
        } else {
            builder = provider.getLightPlatform();
        }

        // Each setter runs only for a non-null input, so missing inputs leave the builder's
        // constructor defaults in place.
        if (conversation != null && builder != null) {
            builder.setConversation(conversation);
        }

        if (user != null && builder != null) {
            builder.applyLegacyUser(user);
        }

        if (message != null && builder != null) {
            builder.setMessage(message);
        }

        if (position != null && builder != null) {
            builder.setPosition(position.intValue());
        }

        // Without a builder every input is ignored and the default metadata is returned.
        if (builder == null) {
            return createDefaultMetaData();
        }
        // These assignments run after the setters, so relationScore replaces any follow-back time
        // applyLegacyUser stored, and a null chatType replaces the builder's default marker.
        builder.chatType = chatType;
        builder.relationScore = relationScore;
        builder.enterTimeSec = enterTimeSec;
        builder.serverTimeSec = serverTimeSec;
        builder.isPinned = false;
        builder.enterType = 0;
        builder.isFromNotice = isFromNotice;
        builder.entryScene = entryScene;

        // build also resolves the exit bean and recomputes the scene code and same-day flag.
        LightInteractionMetaData result = builder.build();
        return result;
    }

    /**
     * Returns an empty chat type, false flags, zero enter type and entry scene, nulls for every
     * other optional field, and current device seconds, host server time (0 without a host API)
     * and the default time zone ID. Its last argument is Boolean.FALSE, whereas the builder's
     * build may pass null there.
     */
    private static LightInteractionMetaData createDefaultMetaData() {
        long enterTimeSec = System.currentTimeMillis() / 1000;
        IMHostApi imHostApi = IMHostApiProvider.getInstance();
        long serverTimeSec = imHostApi != null ? imHostApi.getServerTime() : 0L;
        String timeZoneId = TimeZone.getDefault().getID();
        return new LightInteractionMetaData(
                false,
                null,
                "",
                null,
                Boolean.FALSE,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                false,
                0,
                null,
                null,
                enterTimeSec,
                serverTimeSec,
                timeZoneId,
                null,
                null,
                null,
                Boolean.FALSE
        );
    }
}
