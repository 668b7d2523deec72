/*
 * Singleton scene text bundle for the PLAYBOOK cue type. A static initializer fills it with the
 * panel entries used for play-mode tracing and a map of panel-name aliases. Each panel name is
 * tagged as either a PAGE or an ENTRANCE, and entries are added to the superclass's list in the
 * order written.
 */
package app.ui;

import java.util.List;

public final class PlaybookEntranceRegistry extends SceneTextBundle {
    /**
     * Created before the static block below runs, because static initializers execute in textual
     * order; moving this declaration after the block would leave INSTANCE null there.
     */
    public static final PlaybookEntranceRegistry INSTANCE = new PlaybookEntranceRegistry();

    public PlaybookEntranceRegistry() {
        super(CueType.PLAYBOOK);
    }

    static {
        // Three names are registered as pages and the remaining eighteen as entrances.
        List<PlayModeTracePanelInfo> list = INSTANCE.panels;
        list.add(new PlayModeTracePanelInfo(PanelPage.PAGE, "live_recap"));
        list.add(new PlayModeTracePanelInfo(PanelPage.PAGE, "realtime_live_center"));
        list.add(new PlayModeTracePanelInfo(PanelPage.PAGE, "match_panel"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "live_setting"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "anchor_connection_panel"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "room_funkit_icon"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "activity"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "moderator_setting"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "go_live"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "go_live_interaction_panel"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "interaction_panel"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "multi_live_merge"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "room_banner"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "live_take_page_banner"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "fyp_go_live_button"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "end_live"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "syn_analytics"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "video_analytics"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "cues_msg_playbook"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "live_swipe_left"));
        list.add(new PlayModeTracePanelInfo(PanelPage.ENTRANCE, "match_icon"));
        // Sub-panels reported under the common playbook panel
        INSTANCE.panelAliases.put("playbook_non_multi_panel", "playbook_panel");
        INSTANCE.panelAliases.put("favorites_playbook_list_panel", "playbook_panel");
        INSTANCE.panelAliases.put("playbook_detail_panel", "playbook_panel");
        INSTANCE.panelAliases.put("playbook_editor_panel", "playbook_panel");
    }
}
