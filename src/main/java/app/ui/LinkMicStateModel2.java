/*
 * Immutable protobuf message for a link-mic state snapshot. It has three required fields
 * (channel_id, state_version, layout_id under tags 1 to 3), two repeated lists (ui_pos,
 * user_states under tags 4 and 5) and three optional strings (tags 6 to 8). The codec in ADAPTER
 * handles wire encoding, and LinkMicStateModelBuilder checks the required fields in build().
 * equals, hashCode and toString treat the optional strings as nullable but dereference the
 * required ones directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicStateModel2 extends Message<LinkMicStateModel2, LinkMicStateModelBuilder> {
    /**
     * Codec passed to the superclass by every constructor.
     */
    public static final ProtoAdapter<LinkMicStateModel2> ADAPTER = new LinkMicLayoutAdapter();
    public static final Long DEFAULT_CHANNEL_ID = 0L;
    /**
     * Both defaults hold the same 0L value, since state_version's default is assigned from
     * channel_id's.
     */
    public static final Long DEFAULT_STATE_VERSION = DEFAULT_CHANNEL_ID;
    public static final long serialVersionUID = 0L;

    /**
     * Required fields are never null in a message produced by the builder, which is why equals and
     * hashCode call methods on them without checks.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long channel_id;

    /**
     * Optional string: it may be null, is compared with equalsNullable, contributes 0 to the hash
     * when absent, and is left out of toString when null.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String background_url;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String layout_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String share_bg_sticker_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long state_version;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicPosIdentity#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public final List<LinkMicPosIdentity> ui_pos;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicUserState#ADAPTER", label = WireField.Label.REPEATED, tag = 5)
    public final List<LinkMicUserState2> user_states;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public final String wallpaper_url;

    /**
     * Arguments are positional in tag order: channel_id, state_version, layout_id, ui_pos,
     * user_states, share_bg_sticker_id, background_url, wallpaper_url; the last three are all
     * Strings, so swapping them still compiles.
     */
    public LinkMicStateModel2(Long l, Long l2, String str, List<LinkMicPosIdentity> list, List<LinkMicUserState2> list2, String str2, String str3, String str4) {
        this(l, l2, str, list, list2, str2, str3, str4, ByteString.EMPTY);
    }

    public LinkMicStateModel2(Long l, Long l2, String str, List<LinkMicPosIdentity> list, List<LinkMicUserState2> list2, String str2, String str3, String str4, ByteString byteString) {
        super(ADAPTER, byteString);
        this.channel_id = l;
        this.state_version = l2;
        this.layout_id = str;
        // Both lists are stored through EmptyListHolder.immutableList under their proto names,
        // while the scalar and string fields are kept as given.
        this.ui_pos = EmptyListHolder.immutableList("ui_pos", list);
        this.user_states = EmptyListHolder.immutableList("user_states", list2);
        this.share_bg_sticker_id = str2;
        this.background_url = str3;
        this.wallpaper_url = str4;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicStateModel2)) {
            return false;
        }
        LinkMicStateModel2 linkMicStateModel2 = (LinkMicStateModel2) obj;
        // The required fields and lists use plain equals, so they must be non-null; the three
        // optional strings go through equalsNullable.
        return unknownFields().equals(linkMicStateModel2.unknownFields()) && this.channel_id.equals(linkMicStateModel2.channel_id) && this.state_version.equals(linkMicStateModel2.state_version) && this.layout_id.equals(linkMicStateModel2.layout_id) && this.ui_pos.equals(linkMicStateModel2.ui_pos) && this.user_states.equals(linkMicStateModel2.user_states) && EmptyListHolder.equalsNullable(this.share_bg_sticker_id, linkMicStateModel2.share_bg_sticker_id) && EmptyListHolder.equalsNullable(this.background_url, linkMicStateModel2.background_url) && EmptyListHolder.equalsNullable(this.wallpaper_url, linkMicStateModel2.wallpaper_url);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Each field is folded in tag order as h = h*37 + fieldHash, and int overflow simply
            // wraps; this partial value already carries the multiplier for share_bg_sticker_id.
            int hashCode = ((((((((((unknownFields().hashCode() * 37) + this.channel_id.hashCode()) * 37) + this.state_version.hashCode()) * 37) + this.layout_id.hashCode()) * 37) + this.ui_pos.hashCode()) * 37) + this.user_states.hashCode()) * 37;
            String str = this.share_bg_sticker_id;
            int i2 = 0;
            // A null optional string adds 0, so when all three are null the result is the partial
            // value times 37*37 = 1369.
            int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
            String str2 = this.background_url;
            int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
            String str3 = this.wallpaper_url;
            if (str3 != null) {
                i2 = str3.hashCode();
            }
            i = hashCode3 + i2;
            // The result is cached in the inherited hashCode field; 0 means not yet computed.
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public LinkMicStateModelBuilder newBuilder() {
        LinkMicStateModelBuilder linkMicStateModelBuilder = new LinkMicStateModelBuilder();
        linkMicStateModelBuilder.channelId = this.channel_id;
        linkMicStateModelBuilder.stateVersion = this.state_version;
        linkMicStateModelBuilder.layoutId = this.layout_id;
        // Each list goes through EmptyListHolder.toBuilderList while the scalars and strings are
        // assigned directly, so the builder starts from every field of this message plus its
        // unknown fields.
        linkMicStateModelBuilder.uiPos = EmptyListHolder.toBuilderList("ui_pos", this.ui_pos);
        linkMicStateModelBuilder.userStates = EmptyListHolder.toBuilderList("user_states", this.user_states);
        linkMicStateModelBuilder.shareBgStickerId = this.share_bg_sticker_id;
        linkMicStateModelBuilder.backgroundUrl = this.background_url;
        linkMicStateModelBuilder.wallpaperUrl = this.wallpaper_url;
        linkMicStateModelBuilder.addUnknownFields(unknownFields());
        return linkMicStateModelBuilder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The required fields are always printed, so the leading ", " that the final replace
        // overwrites is always present.
        sb.append(", channel_id=");
        sb.append(this.channel_id);
        sb.append(", state_version=");
        sb.append(this.state_version);
        sb.append(", layout_id=");
        sb.append(this.layout_id);
        // Empty lists are omitted from the text, and so are null optional strings below.
        if (!this.ui_pos.isEmpty()) {
            sb.append(", ui_pos=");
            sb.append(this.ui_pos);
        }
        if (!this.user_states.isEmpty()) {
            sb.append(", user_states=");
            sb.append(this.user_states);
        }
        if (this.share_bg_sticker_id != null) {
            sb.append(", share_bg_sticker_id=");
            sb.append(this.share_bg_sticker_id);
        }
        if (this.background_url != null) {
            sb.append(", background_url=");
            sb.append(this.background_url);
        }
        if (this.wallpaper_url != null) {
            sb.append(", wallpaper_url=");
            sb.append(this.wallpaper_url);
        }
        StringBuilder replace = sb.replace(0, 2, "LinkMicStateModel{");
        replace.append('}');
        return replace.toString();
    }
}
