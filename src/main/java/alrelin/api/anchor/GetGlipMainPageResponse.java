/*
 * Response wrapper whose data gives a registered flag, GlipCondition, GlipTask and BannerShow
 * lists, a long style_ab, an agreement_link string and an int subscribe_inbox_switch_status.
 */
package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.glip.BannerShow;
import webcast.data.glip.GlipCondition;
import webcast.data.glip.GlipTask;

public final class GetGlipMainPageResponse {

	@_0Cdb("data")
	public Data data;

	public static final class Data {
		@_0Cdb("registered")
		public boolean registered;
		/**
		 * The three lists and agreement_link start empty on a new instance; primitive fields start
		 * at false or zero.
		 */
		@_0Cdb("glip_conditions")
		public List<GlipCondition> glipConditions = new ArrayList<>();
		@_0Cdb("style_ab")
		public long styleAb;
		@_0Cdb("agreement_link")
		public String agreementLink = "";
		@_0Cdb("glip_tasks")
		public List<GlipTask> glipTasks = new ArrayList<>();
		@_0Cdb("banner_show_list")
		public List<BannerShow> bannerShowList = new ArrayList<>();
		@_0Cdb("subscribe_inbox_switch_status")
		public int subscribeInboxSwitchStatus;
	}
}
