/*
 * Reacts to the result of initializing the cubes service. On success it turns each entry of the
 * fetched video data into a VideoItemCard, gathers them into one "For You" RecommendationCluster
 * and submits that as a card list through the requester's client. When there is no data it sets
 * status 6 and records a clean-up timestamp instead. On failure it may reschedule an update. The
 * data field is read several times during one success call.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.cubes.api.DisplayIcons;
import com.ss.android.ugc.aweme.cubes.api.GoogleCubesVideosData;
import com.ss.android.ugc.aweme.cubes.api.ImageItem;
import com.ss.android.ugc.aweme.cubes.api.VideoItemInfo;
import com.ss.android.ugc.aweme.cubes.api.VideoItemLinks;
import com.ss.android.ugc.aweme.cubes.api.VideosInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RecommendationInitTask implements CardTaskCallback {
  public final GoogleCubesVideosData data;

  public RecommendationInitTask(GoogleCubesVideosData data) {
    this.data = data;
  }

  @Override
  public void onInitSuccess() {
    // This null-or-empty check chooses between publishing and clearing; cards are built only when
    // at least one entry exists.
    List<VideosInfo> videosInfo = this.data.getVideosInfo();
    if (videosInfo == null || videosInfo.size() <= 0) {
      // Status 6 is set and "cubes_last_clean_up_ts" gets the current time in milliseconds; the
      // early return means no cluster is built or submitted.
      CubeManager.setStatus(6);

      CubeSettings.get().storeLong("cubes_last_clean_up_ts", System.currentTimeMillis());
      return;
    }

    GoogleCubesVideosData videosData = this.data;
    ClusterBuilder clusterBuilder = new ClusterBuilder();
    // The whole loop sits in one try. An exception while building any item is logged and ends the
    // loop, but cards added before it stay in the cluster, which is still submitted below.
    try {
      List<VideosInfo> videos = videosData.getVideosInfo();
      if (videos != null) {
        for (VideosInfo info : videos) {
          VideoItemBuilder itemBuilder = new VideoItemBuilder();

          VideoAuthorBuilder authorBuilder = new VideoAuthorBuilder();
          VideoItemInfo videoItem = info.getVideoItem();
          // The caption starts empty for each video, so a missing video item or caption yields ""
          // rather than null.
          String caption = "";
          String authorNickname;
          // Every field is reached through a fresh getVideoItem call with its own null check. A
          // null video item gives empty strings, zero counts and whatever toCubeImage returns for
          // a null image.
          if (videoItem == null || (authorNickname = videoItem.getAuthorNickname()) == null) {
            authorNickname = "";
          }
          authorBuilder.nickname = authorNickname;
          VideoItemInfo avatarItem = info.getVideoItem();
          ImageItem avatar = avatarItem != null ? avatarItem.getAuthorAvatar() : null;
          authorBuilder.avatar = CubeManager.toCubeImage(avatar);
          itemBuilder.author = new VideoAuthor(authorBuilder);

          VideoDurationBuilder durationBuilder = new VideoDurationBuilder();
          VideoItemInfo captionItem = info.getVideoItem();
          if (captionItem != null) {
            String itemCaption = captionItem.getCaption();
            if (itemCaption != null) {
              caption = itemCaption;
            }
          }
          durationBuilder.caption = caption;
          VideoItemInfo coverItem = info.getVideoItem();
          CubeImage cover = CubeManager.toCubeImage(coverItem != null ? coverItem.getCoverImage() : null);
          durationBuilder.covers.add(cover);
          // hasDuration is set even when no duration is known, in which case durationMillis ends
          // up 0.
          durationBuilder.hasDuration = true;
          VideoItemInfo durationItem = info.getVideoItem();
          long plays = 0L;
          Long duration;
          long durationSeconds;
          if (durationItem != null && (duration = durationItem.getDuration()) != null) {
            durationSeconds = duration;
          } else {
            durationSeconds = 0L;
          }
          // getDuration is treated as seconds, so 15 becomes 15000 ms; a null duration gives 0.
          durationBuilder.durationMillis = TimeUnit.SECONDS.toMillis(durationSeconds);
          itemBuilder.duration = new VideoDurationInfo(durationBuilder);

          VideoIconBuilder likeBuilder = new VideoIconBuilder();
          DisplayIcons displayIcons = videosData.getDisplayIcons();
          CubeImage likeIcon = CubeManager.toCubeImage(displayIcons != null ? displayIcons.getLikeIcon() : null);
          likeBuilder.images.add(likeIcon);
          VideoItemInfo diggItem = info.getVideoItem();
          Integer diggCount;
          long likes;
          // The like count is widened from Integer to long before formatting, and is 0 when
          // absent.
          if (diggItem != null && (diggCount = diggItem.getDiggCount()) != null) {
            likes = diggCount.intValue();
          } else {
            likes = 0L;
          }
          likeBuilder.text = CountFormatter.format(likes);
          itemBuilder.icon = new VideoIconInfo(likeBuilder);

          VideoIconBuilder playBuilder = new VideoIconBuilder();
          DisplayIcons playIcons = videosData.getDisplayIcons();
          CubeImage playIcon = CubeManager.toCubeImage(playIcons != null ? playIcons.getPlayIcon() : null);
          playBuilder.images.add(playIcon);
          VideoItemInfo playItem = info.getVideoItem();
          if (playItem != null) {
            Integer playCount = playItem.getPlayCount();
            if (playCount != null) {
              // plays keeps the 0 it was given above when the video item or its play count is
              // null.
              plays = playCount.intValue();
            }
          }
          playBuilder.text = CountFormatter.format(plays);
          itemBuilder.icon = new VideoIconInfo(playBuilder);

          VideoItemLinks itemLinks = info.getItemLinks();
          // The deep link string is parsed into the Uri stored on the card's links; when itemLinks
          // is null, null is passed to the parser.
          Uri deepLink = UriProtector.parse(itemLinks != null ? itemLinks.getDeepLink() : null);
          itemBuilder.links.deepLink = deepLink;
          VideoItemCard videoItemCard = new VideoItemCard(itemBuilder);
          // Cards are appended in the order getVideosInfo returns them, and that is their order in
          // the cluster.
          clusterBuilder.lists.primaryList.add(videoItemCard);
        }
      }
    } catch (Exception e) {
      StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("RecommendationCluster.Builder() ERROR: ").append(e.getMessage()));
    }

    CubeRequester requester = CubeManager.requester;
    if (requester == null) {
      requester = null;
    }

    RecommendationBuilder recommendationBuilder = new RecommendationBuilder();
    // The title is set after the loop and before the cluster is constructed, because
    // RecommendationCluster copies it in its constructor.
    clusterBuilder.title = "For You";
    RecommendationCluster recommendationCluster = new RecommendationCluster(clusterBuilder);
    recommendationBuilder.clusters.add(recommendationCluster);
    // The holder builds the clusters list, and its single cluster is then copied by index into a
    // CardListBuilder, the form that client.submit takes via CardListHolder2.
    RecommendationHolder recommendationHolder = new RecommendationHolder(recommendationBuilder);
    CubeClient client = requester.client;
    CardListBuilder cardListBuilder = new CardListBuilder();
    CubeList clusters = recommendationHolder.clusters;
    int size = clusters.size();
    // The size is read once before the loop, and ListProtector.get fetches each element by index.
    for (int i = 0; i < size; i++) {
      Object cluster = ListProtector.get(clusters, i);
      cardListBuilder.list.add(cluster);
    }

    // The submission continues on ComputeScheduler.INSTANCE with RecommendationErrorHandler, and
    // the chain runs on CubeTaskRunnerAlt.EXECUTOR.
    client
        .submit(new CardListHolder2(cardListBuilder))
        .continueWith(ComputeScheduler.INSTANCE, new RecommendationErrorHandler())
        .execute(CubeTaskRunnerAlt.EXECUTOR);
  }

  @Override
  public void onInitFail2(InitError error) {
    // ERR_IPC_CALL_FAILS only breaks out, with no log and no reschedule. ERR_NOT_AVAILABLE
    // reschedules quietly. Any other error is logged with its name and then rescheduled, in both
    // cases with schedule(false, null).
    switch (error) {
      case ERR_IPC_CALL_FAILS:
        break;
      case ERR_NOT_AVAILABLE:
        CubesUpdateScheduler.scheduler.schedule(false, null);
        return;
      default:
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onInitFail(ERR_ELSE: ").append(error).append(')'));
        CubesUpdateScheduler.scheduler.schedule(false, null);
        return;
    }
  }
}
