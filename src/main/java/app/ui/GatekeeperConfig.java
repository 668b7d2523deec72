/*
 * Defines a static ConfigModel built from a JSON rule set. Triggers select strategy lists,
 * strategies walk a condition tree, and conditions choose between show and ignore actions.
 */
package app.ui;

import com.bytedance.pumbaa.engine.config.ConfigModel;

public final class GatekeeperConfig {

    /**
     * Two triggers route to strategy lists 11 and 12, which run the login check and consent check
     * strategies. Each strategy has a single root node, 1. Its condition picks gatekeeper_show
     * when true and gatekeeper_ignore when false, with sample_rate 1. For example, trigger
     * gate_keeper_login_check leads to list 11, then condition 40. It shows only when all of these
     * hold: the user is not logged in and not in guest mode, is_nuj_status is true, the store
     * region is in forced_login_regions, and the page is not in consent_allow_page_list. Condition
     * 41 checks only that page rule.
     */
    public static final ConfigModel config = new ConfigModel("{\"strategy_lists\":[{\"id\":\"11\",\"sync\":[\"gatekeeper_uglogin_check\"]},{\"id\":\"12\",\"sync\":[\"gatekeeper_consent_check\"]}],\"triggers\":[{\"ids\":[\"gate_keeper_login_check\"],\"sl_id\":\"11\"},{\"ids\":[\"gate_keeper_consent_check\"],\"sl_id\":\"12\"}],\"conditions\":[{\"id\":\"40\",\"cond\":\"LsBcdwIAAQABAKgW2k0XJAYAqBbaTRckBgBiAAAAAAQAJwAAAAAAAAAAAAgBAAAFAgAAGgEAAgAAAAAIAgAAFQMBAgAAAAAIBAAACAUAACACAwUIBAAAIQAJAB4GLgALAAAAAABaAAAAAAAIBwAAFQgGBwAAAAAJBAgAIQAAAAgGAAAIBwAAIAIEBwgGAAAhAAgABQleABoIAAkAAAAACAkBABUKCAkAAAAACQYKACEAAAAICAAACAkAACACBgkICAAAIQALAAULbgAaCgALFgAAAAUMoAAIDQMAGwshAAAMDQAWDAoLCAAAAAkIDAAhAAAACAoAAAgLAAAgAggLCAoAACEACwAFDd0AGgwADRYAAAAFDvEACA8DABsNIQAADg8AFg4MDQkAAAAJCg4AIQAAABwKAAABAAwACwEAAAAAaXNfbG9naW4AAQB1bml2ZXJzYWwuZ2V0X3R0bV9pbnRfZnJvbV9leG9iagACAGlzX2d1ZXN0X21vZGUAAwB1c3JkZi51c3JkZl9jb21tb25faGFuZGxlAAQAbAAFAGlzX251al9zdGF0dXMABgBzdG9yZV9yZWdpb24ABwB1bml2ZXJzYWwuZ2V0X3R0bV9zdHJfZnJvbV9leG9iagAIAGZvcmNlZF9sb2dpbl9yZWdpb25zAAkAdW5pdmVyc2FsLmdldF90dG1fYXJyYXlfZnJvbV9leHRvYmoACgBjdXJyZW50X3BhZ2VfbmFtZQALAGNvbnNlbnRfYWxsb3dfcGFnZV9saXN0AAIAAAAAAAAAAwAEACwAAAABCwAAAAAAAAAAAAE+AAAAAAAAAAAAAX0AAAAAAAAAAAABtwAAAAAAAAAAAA==\",\"raw\":\"is_login == False and is_guest_mode == False and is_nuj_status == True and store_region in forced_login_regions and current_page_name not in consent_allow_page_list\",\"type\":0},{\"id\":\"41\",\"cond\":\"LsBcdwIAAQABAMCXv1cXJAYAwJe/VxckBgBiAAAAAAQAJwAAAAAAAAAAACgAAAAFAgAAGgEAAgAAAAAFAzcACAQDABsCCwAAAwQAFgMBAgkAAAAcAwAAAQAEAHcAAAAAAGN1cnJlbnRfcGFnZV9uYW1lAAEAdW5pdmVyc2FsLmdldF90dG1fc3RyX2Zyb21fZXhvYmoAAgBjb25zZW50X2FsbG93X3BhZ2VfbGlzdAADAHVuaXZlcnNhbC5nZXRfdHRtX2FycmF5X2Zyb21fZXh0b2JqAAIAAAAAAAAAAwACABYAAAABFAAAAAAAAAAAAAFRAAAAAAAAAAAA\",\"raw\":\"current_page_name not in consent_allow_page_list\",\"type\":0}],\"actions\":[{\"id\":\"gatekeeper_show\",\"name\":\"show\",\"config\":{}},{\"id\":\"gatekeeper_ignore\",\"name\":\"ignore\",\"config\":{}}],\"strategies\":[{\"id\":\"gatekeeper_uglogin_check\",\"name\":\"gatekeeper_uglogin_check\",\"root\":\"1\",\"sample_rate\":1,\"seed\":\"\",\"tree\":[{\"id\":\"1\",\"cond_id\":\"40\",\"t\":{\"action_ids\":[\"gatekeeper_show\"],\"leaf\":true,\"break\":false},\"f\":{\"action_ids\":[\"gatekeeper_ignore\"],\"leaf\":true,\"break\":false}}]},{\"id\":\"gatekeeper_consent_check\",\"name\":\"gatekeeper_consent_check\",\"root\":\"1\",\"sample_rate\":1,\"seed\":\"\",\"tree\":[{\"id\":\"1\",\"cond_id\":\"41\",\"t\":{\"action_ids\":[\"gatekeeper_show\"],\"leaf\":true,\"break\":false},\"f\":{\"action_ids\":[\"gatekeeper_ignore\"],\"leaf\":true,\"break\":false}}]}],\"version\":2040}",
            1);

}
