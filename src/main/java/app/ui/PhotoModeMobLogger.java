/*
 * Static helpers that copy photo-mode analytics values into a caller-owned EventParams7. Banner
 * and boosted-feedback values are written key by key, skipping nulls. The hashtag helper first
 * delegates to the boosted-feedback helper, then records which of the mob model's hashtags also
 * appear in the initial model's hashtag list. Nothing is sent here; the caller sends the filled
 * params.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.HashtagsModel;
import com.ss.android.ugc.aweme.creative.model.photomode.PhotoModeAfterCreationFeedbackMobParams;
import com.ss.android.ugc.aweme.creative.model.photomode.PhotoModeBannerMobParams;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public final class PhotoModeMobLogger {
  /**
   * A null banner leaves data untouched; otherwise each non-null getter result goes under its own
   * key, so absent fields never appear as keys. enter_from is written only when enterFromParams is
   * true.
   */
  public static final void appendBannerParams(EventParams7 data, PhotoModeBannerMobParams banner, boolean enterFromParams) {
    if (banner != null) {
      String value = banner.getPhotoBannerCategory();
      if (value != null) {
        data.putString("category_name", value);
      }
      value = banner.getPhotoBannerTopicId();
      if (value != null) {
        data.putString("topic_id", value);
      }
      value = banner.getPhotoBannerSessionId();
      if (value != null) {
        data.putString("session_id", value);
      }
      value = banner.getPhotoBannerDebugInfo();
      if (value != null) {
        data.putString("debuginfo", value);
      }
      if (enterFromParams) {
        value = banner.getPhotoBannerEnterFrom();
        if (value != null) {
          data.putString("enter_from", value);
        }
      }
      value = banner.getPhotoBannerShootEnterFrom();
      if (value != null) {
        data.putString("shoot_enter_from", value);
      }
      Integer topicType = banner.getPhotoBannerTopicType();
      if (topicType != null) {
        // putInt takes the value first and the key second, the reverse of putString.
        data.putInt(topicType, "topic_type");
      }
      value = banner.getPhotoBannerSearchTopicId();
      if (value != null) {
        data.putString("search_topic_id", value);
      }
    }
  }

  /**
   * model, its creativeModel and initialModel are dereferenced without checks, so they must be
   * non-null. Null feedback params write nothing; a null hashtag model or list writes only the
   * boosted-feedback keys, with no flag.
   */
  public static final void appendBoostedFeedbackHashtagParams(VideoPublishEditModel model, EventParams7 data) {
    PhotoModeAfterCreationFeedbackMobParams feedbackParams = model.creativeModel.initialModel.photoModeAfterFeedbackMobParams;
    if (feedbackParams != null) {
      appendBoostedFeedbackParams(data, feedbackParams);
      HashtagsModel hashtagsModel = model.creativeModel.initialModel.hashtagsModel;
      if (hashtagsModel != null) {
        List<String> hashtags = hashtagsModel.hashtags;
        if (hashtags != null) {
          // split the comma-separated hashtag list of the mob model
          List<String> mobHashtags = a0.LJJLI(model.creativeModel.commonMobModel.hashtagList, new String[] {","}, 0, 6);
          // Keeps the order and any repeats of mobHashtags, using exact string matching; for
          // example [a, b, c] against hashtags [b, c, d] yields [b, c].
          ArrayList<String> matchedHashtags = new ArrayList();
          Iterator<String> iterator = mobHashtags.iterator();
          while (iterator.hasNext()) {
            String str = (String) iterator.next();
            if (hashtags.contains(str)) {
              matchedHashtags.add(str);
            }
          }
          // With at least one match the flag is 1 and the list is written; with none only the flag
          // 0 is written.
          if (!matchedHashtags.isEmpty()) {
            data.putInt(1, "is_info_photo_boosted_feedback_h5_topics_hashtag");
            data.putStringList(matchedHashtags, "info_photo_boosted_feedback_h5_topics_hashtag");
          } else {
            data.putInt(0, "is_info_photo_boosted_feedback_h5_topics_hashtag");
          }
        }
      }
    }
  }

  /**
   * Each of the two entry values is written only when non-null, and a null boosted argument writes
   * nothing.
   */
  public static final void appendBoostedFeedbackParams(EventParams7 data, PhotoModeAfterCreationFeedbackMobParams boosted) {
    if (boosted != null) {
      String value = boosted.getBoostedH5EnterMethod();
      if (value != null) {
        data.putString("info_photo_boosted_feedback_h5_enter_method", value);
      }
      value = boosted.getBoostedH5EnterPosition();
      if (value != null) {
        data.putString("info_photo_boosted_feedback_h5_shoot_position", value);
      }
    }
  }

  /**
   * enter_from is set to personal_homepage and the five given strings are written as passed;
   * click_type is the only key left out when its argument is null.
   */
  public static final void appendPersonalHomepageParams(EventParams7 data, String position, String groupID, String totalVv, String boostedVv, String iconStatus, String triple) {
    data.putString("enter_from", "personal_homepage");
    data.putString("position", position);
    data.putString("group_id", groupID);
    data.putString("total_vv", totalVv);
    data.putString("boosted_vv", boostedVv);
    data.putString("action_type", iconStatus);
    if (triple != null) {
      data.putString("click_type", triple);
    }
  }
}
