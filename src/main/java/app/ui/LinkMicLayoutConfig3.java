/*
 * An immutable Wire protobuf message with fifteen numbered fields. Eleven are required: the owner
 * flag, uid, screen scale, scene enum, two nested layout messages and five handles. Four are
 * optional: container_mode_config, player, canvas and event_monitor. Unrecognised fields travel
 * along as raw bytes. LinkMicLayoutConfigAdapter2 reads and writes it, LinkMicLayoutConfigBuilder2
 * assembles and validates it, and newBuilder copies it back into a builder. equals and hashCode
 * cover every field plus the unknown bytes, with the hash cached after the first call.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutConfig3 extends Message<LinkMicLayoutConfig3, LinkMicLayoutConfigBuilder2> {
    public static final long serialVersionUID = 0;
	/**
	 * The constructor registers this adapter with the Message superclass, which uses it for
	 * serialization.
	 */
	public static final ProtoAdapter<LinkMicLayoutConfig3> ADAPTER = new LinkMicLayoutConfigAdapter2();
	public static final Boolean DEFAULT_IS_ROOM_OWNER = false;
	public static final Long DEFAULT_SELF_UID = 0L;
    public static final Double DEFAULT_DEVICE_SCREEN_SCALE = 0.0;
    public static final LinkMicLayoutScene2 DEFAULT_LAYER_SCENE = LinkMicLayoutScene2.VAR_LINK_MIC_LAYOUT_SCENE_IN_ROOM;
    /**
     * Scalars are boxed so that null can mean unset in the builder. build rejects null for every
     * required one.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 1)
    public final Boolean is_room_owner;
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
	public final Long self_uid;
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED, tag = 3)
	public final Double device_screen_scale;
	/**
	 * On decode, a scene number with no matching constant is kept among the unknown fields,
	 * leaving this field unset.
	 */
	@WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutScene#ADAPTER", label = WireField.Label.REQUIRED, tag = 4)
	public final LinkMicLayoutScene2 layer_scene;
	@WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutParentContainerInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 5)
	public final LinkMicLayoutParentContainerInfo2 parent_container_info;
	@WireField(adapter = "link_mic_sdk.proto.LayoutTypeContainerRectConfig#ADAPTER", label = WireField.Label.REQUIRED, tag = 6)
	public final LayoutTypeContainerRectConfig container_rect_config;
	/**
	 * Optional, so it may be null. equals, hashCode, toString and encode all check for null or
	 * skip it.
	 */
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
	public final String container_mode_config;
	/**
	 * Eight fields share the MoltenFfiInstanceMsg2 type. The ones labelled REQUIRED are checked by
	 * build and used below without null checks.
	 */
	@WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 8)
	public final MoltenFfiInstanceMsg2 link_mic_static_data_channel_provider;
	@WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 9)
	public final MoltenFfiInstanceMsg2 link_mic_layout_thread_handler;
	@WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 10)
	public final MoltenFfiInstanceMsg2 listener;
	@WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 11)
	public final MoltenFfiInstanceMsg2 view_provider;
	/**
	 * Optional handles. They are compared via ListUtils15.equal, hashed as 0 when null and left
	 * out of toString when null.
	 */
	@WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", tag = 12)
	public final MoltenFfiInstanceMsg2 player;
	@WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", tag = 13)
	public final MoltenFfiInstanceMsg2 canvas;
	@WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 14)
	public final MoltenFfiInstanceMsg2 log_handler;
	@WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", tag = 15)
	public final MoltenFfiInstanceMsg2 event_monitor;

    /**
     * Builds with no unknown fields.
     */
    public LinkMicLayoutConfig3(Boolean is_room_owner, Long self_uid, Double device_screen_scale, LinkMicLayoutScene2 layer_scene, LinkMicLayoutParentContainerInfo2 parent_container_info, LayoutTypeContainerRectConfig container_rect_config, String container_mode_config, MoltenFfiInstanceMsg2 link_mic_static_data_channel_provider, MoltenFfiInstanceMsg2 link_mic_layout_thread_handler, MoltenFfiInstanceMsg2 listener, MoltenFfiInstanceMsg2 view_provider, MoltenFfiInstanceMsg2 player, MoltenFfiInstanceMsg2 canvas, MoltenFfiInstanceMsg2 log_handler, MoltenFfiInstanceMsg2 event_monitor) {
        this(is_room_owner, self_uid, device_screen_scale, layer_scene, parent_container_info, container_rect_config, container_mode_config, link_mic_static_data_channel_provider, link_mic_layout_thread_handler, listener, view_provider, player, canvas, log_handler, event_monitor, ByteString.EMPTY);
    }

    /**
     * byteString carries the unknown fields from decoding, and encode appends them after the known
     * fields.
     */
    public LinkMicLayoutConfig3(Boolean is_room_owner, Long self_uid, Double device_screen_scale, LinkMicLayoutScene2 layer_scene, LinkMicLayoutParentContainerInfo2 parent_container_info, LayoutTypeContainerRectConfig container_rect_config, String container_mode_config, MoltenFfiInstanceMsg2 link_mic_static_data_channel_provider, MoltenFfiInstanceMsg2 link_mic_layout_thread_handler, MoltenFfiInstanceMsg2 listener, MoltenFfiInstanceMsg2 view_provider, MoltenFfiInstanceMsg2 player, MoltenFfiInstanceMsg2 canvas, MoltenFfiInstanceMsg2 log_handler, MoltenFfiInstanceMsg2 event_monitor, ByteString byteString) {
        super(ADAPTER, byteString);
        this.is_room_owner = is_room_owner;
        this.self_uid = self_uid;
        this.device_screen_scale = device_screen_scale;
        this.layer_scene = layer_scene;
        this.parent_container_info = parent_container_info;
        this.container_rect_config = container_rect_config;
        this.container_mode_config = container_mode_config;
        this.link_mic_static_data_channel_provider = link_mic_static_data_channel_provider;
        this.link_mic_layout_thread_handler = link_mic_layout_thread_handler;
        this.listener = listener;
        this.view_provider = view_provider;
        this.player = player;
        this.canvas = canvas;
        this.log_handler = log_handler;
        this.event_monitor = event_monitor;
    }

	@Override
	public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicLayoutConfig3)) {
            return false;
        }
        LinkMicLayoutConfig3 linkMicLayoutConfig = (LinkMicLayoutConfig3) other;
        // Required fields are compared with equals directly, which would throw on a null receiver;
        // build prevents that. Double.equals compares bit patterns, so a device_screen_scale of
        // NaN equals NaN, while 0.0 and -0.0 differ.
        return unknownFields().equals(linkMicLayoutConfig.unknownFields()) && is_room_owner.equals(linkMicLayoutConfig.is_room_owner) && self_uid.equals(linkMicLayoutConfig.self_uid) && device_screen_scale.equals(linkMicLayoutConfig.device_screen_scale) && layer_scene.equals(linkMicLayoutConfig.layer_scene) && parent_container_info.equals(linkMicLayoutConfig.parent_container_info) && container_rect_config.equals(linkMicLayoutConfig.container_rect_config) && ListUtils15.equal(container_mode_config, linkMicLayoutConfig.container_mode_config) && link_mic_static_data_channel_provider.equals(linkMicLayoutConfig.link_mic_static_data_channel_provider) && link_mic_layout_thread_handler.equals(linkMicLayoutConfig.link_mic_layout_thread_handler) && listener.equals(linkMicLayoutConfig.listener) && view_provider.equals(linkMicLayoutConfig.view_provider) && ListUtils15.equal(player, linkMicLayoutConfig.player) && ListUtils15.equal(canvas, linkMicLayoutConfig.canvas) && log_handler.equals(linkMicLayoutConfig.log_handler) && ListUtils15.equal(event_monitor, linkMicLayoutConfig.event_monitor);
    }

    @Override
    public int hashCode() {
        // The cached value is reused when nonzero. A computed hash of 0 is recomputed on each
        // call.
        int i = hashCode;
        if (i == 0) {
            // Fields are folded in tag order as result*37 plus the field hash. Each optional field
            // adds 0 when null, so the hash stays stable for absent fields.
            int result = ((((((((((((unknownFields().hashCode() * 37) + is_room_owner.hashCode()) * 37) + self_uid.hashCode()) * 37) + device_screen_scale.hashCode()) * 37) + layer_scene.hashCode()) * 37) + parent_container_info.hashCode()) * 37) + container_rect_config.hashCode()) * 37;
            String str = container_mode_config;
            int hashCode = (((((((((result + (str != null ? str.hashCode() : 0)) * 37) + link_mic_static_data_channel_provider.hashCode()) * 37) + link_mic_layout_thread_handler.hashCode()) * 37) + listener.hashCode()) * 37) + view_provider.hashCode()) * 37;
            MoltenFfiInstanceMsg2 moltenFfiInstanceMsg = player;
            int result2 = (hashCode + (moltenFfiInstanceMsg != null ? moltenFfiInstanceMsg.hashCode() : 0)) * 37;
            MoltenFfiInstanceMsg2 moltenFfiInstanceMsg2 = canvas;
            int result3 = (((result2 + (moltenFfiInstanceMsg2 != null ? moltenFfiInstanceMsg2.hashCode() : 0)) * 37) + log_handler.hashCode()) * 37;
            MoltenFfiInstanceMsg2 moltenFfiInstanceMsg3 = event_monitor;
            i = result3 + (moltenFfiInstanceMsg3 != null ? moltenFfiInstanceMsg3.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public LinkMicLayoutConfigBuilder2 newBuilder() {
            // The builder receives the same references, so nested messages and handles are shared
            // with this instance.
            LinkMicLayoutConfigBuilder2 builder = new LinkMicLayoutConfigBuilder2();
            builder.is_room_owner = is_room_owner;
            builder.self_uid = self_uid;
            builder.device_screen_scale = device_screen_scale;
            builder.layer_scene = layer_scene;
            builder.parent_container_info = parent_container_info;
            builder.container_rect_config = container_rect_config;
            builder.container_mode_config = container_mode_config;
            builder.link_mic_static_data_channel_provider = link_mic_static_data_channel_provider;
            builder.link_mic_layout_thread_handler = link_mic_layout_thread_handler;
            builder.listener = listener;
            builder.view_provider = view_provider;
            builder.player = player;
            builder.canvas = canvas;
            builder.log_handler = log_handler;
            builder.event_monitor = event_monitor;
            // Copying the unknown fields lets newBuilder().build() reproduce an equal message.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            // Each entry starts with ", ", and the first two characters are replaced at the end. A
            // null optional field adds nothing. For example, with container_mode_config null, the
            // text jumps from container_rect_config straight to
            // link_mic_static_data_channel_provider.
            stringBuilder.append(", is_room_owner=");
        stringBuilder.append(is_room_owner);
            stringBuilder.append(", self_uid=");
        stringBuilder.append(self_uid);
            stringBuilder.append(", device_screen_scale=");
        stringBuilder.append(device_screen_scale);
            stringBuilder.append(", layer_scene=");
        stringBuilder.append(layer_scene);
            stringBuilder.append(", parent_container_info=");
        stringBuilder.append(parent_container_info);
            stringBuilder.append(", container_rect_config=");
        stringBuilder.append(container_rect_config);
            if (container_mode_config != null) {
                stringBuilder.append(", container_mode_config=");
                stringBuilder.append(container_mode_config);
            }
            stringBuilder.append(", link_mic_static_data_channel_provider=");
        stringBuilder.append(link_mic_static_data_channel_provider);
            stringBuilder.append(", link_mic_layout_thread_handler=");
        stringBuilder.append(link_mic_layout_thread_handler);
            stringBuilder.append(", listener=");
        stringBuilder.append(listener);
            stringBuilder.append(", view_provider=");
        stringBuilder.append(view_provider);
            if (player != null) {
                stringBuilder.append(", player=");
                stringBuilder.append(player);
            }
            if (canvas != null) {
                stringBuilder.append(", canvas=");
                stringBuilder.append(canvas);
            }
            stringBuilder.append(", log_handler=");
        stringBuilder.append(log_handler);
            if (event_monitor != null) {
                stringBuilder.append(", event_monitor=");
                stringBuilder.append(event_monitor);
            }
        // Replaces the leading ", " of the first entry, is_room_owner, which is always present,
        // with the prefix. Together with the closing brace this wraps the list.
        stringBuilder.replace(0, 2, "FuncParamsX9c4fa536b246691b{");
            stringBuilder.append('}');
            return stringBuilder.toString();
        }
}
