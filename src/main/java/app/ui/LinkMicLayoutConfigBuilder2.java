/*
 * A mutable builder for LinkMicLayoutConfig3. The adapter's decode and the message's newBuilder
 * fill its public fields, and build validates the eleven required ones before creating the
 * immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLayoutConfigBuilder2 extends Message.Builder<LinkMicLayoutConfig3, LinkMicLayoutConfigBuilder2> {
    public Boolean is_room_owner;
	public Long self_uid;
    public Double device_screen_scale;
	public LinkMicLayoutScene2 layer_scene;
	public LinkMicLayoutParentContainerInfo2 parent_container_info;
	public LayoutTypeContainerRectConfig container_rect_config;
	public String container_mode_config;
	public MoltenFfiInstanceMsg2 link_mic_static_data_channel_provider;
	public MoltenFfiInstanceMsg2 link_mic_layout_thread_handler;
	public MoltenFfiInstanceMsg2 listener;
	public MoltenFfiInstanceMsg2 view_provider;
	public MoltenFfiInstanceMsg2 player;
	public MoltenFfiInstanceMsg2 canvas;
	public MoltenFfiInstanceMsg2 log_handler;
	public MoltenFfiInstanceMsg2 event_monitor;

    @Override
    public final LinkMicLayoutConfig3 build() {
        // The required checks run in tag order. Any single null sends every required field and its
        // name to ListUtils15.missingRequiredFields, so all missing names can be reported
        // together.
        Boolean bool = this.is_room_owner;
        if (bool == null || this.self_uid == null || this.device_screen_scale == null || this.layer_scene == null || this.parent_container_info == null || this.container_rect_config == null || this.link_mic_static_data_channel_provider == null || this.link_mic_layout_thread_handler == null || this.listener == null || this.view_provider == null || this.log_handler == null) {
            ListUtils15.missingRequiredFields(bool, "is_room_owner", this.self_uid, "self_uid", this.device_screen_scale, "device_screen_scale", this.layer_scene, "layer_scene", this.parent_container_info, "parent_container_info", this.container_rect_config, "container_rect_config", this.link_mic_static_data_channel_provider, "link_mic_static_data_channel_provider", this.link_mic_layout_thread_handler, "link_mic_layout_thread_handler", this.listener, "listener", this.view_provider, "view_provider", this.log_handler, "log_handler");
            // If missingRequiredFields returns, throw null raises a NullPointerException, so build
            // never returns a message with a required field unset.
            throw null;
        }
        // The optional fields container_mode_config, player, canvas and event_monitor pass through
        // as they are, null included. The unknown fields collected so far are attached.
        return new LinkMicLayoutConfig3(this.is_room_owner, this.self_uid, this.device_screen_scale, this.layer_scene, this.parent_container_info, this.container_rect_config, this.container_mode_config, this.link_mic_static_data_channel_provider, this.link_mic_layout_thread_handler, this.listener, this.view_provider, this.player, this.canvas, this.log_handler, this.event_monitor, buildUnknownFields());
    }
}
