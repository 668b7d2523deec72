/*
 * Coroutine body that groups media resources into album buckets and returns them as a list. The
 * first bucket is always a default bucket that holds every resource along with the photo and video
 * lists the caller passed in. After it comes one bucket per album name, in the order each album
 * name first appears in the resources. The body never suspends: create copies the three captured
 * lists into a fresh instance, and invoke runs it at once. A trace section brackets the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.social.creation.mediapicker.data.MediaProvider$groupByBucket$2",
   f = "MediaProvider.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GroupByBucketCoroutine extends CoroutineLambda implements Function2 {
   public final List<SocMediaResource> $resources;
   public final List<SocMediaResource> $photoResources;
   public final List<SocMediaResource> $videoResources;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MediaProvider@7017.groupByBucket$2");
      IntrinsicsJvm4.getCOROUTINE_SUSPENDED();
      // Rethrows if the resumed result holds a failure, before any grouping starts.
      ResultUtils.throwOnFailure(result);
      // Insertion order is kept, so bucket order follows the first appearance of each album in the
      // resource list.
      LinkedHashMap<String, List<SocMediaResource>> albums = new LinkedHashMap<>();
      for (SocMediaResource resource : this.$resources) {
         // A resource for which a0.LJJJ returns true on its album name goes into no album bucket;
         // it still appears in the default bucket.
         if (!a0.LJJJ(resource.albumName)) {
            String albumName = resource.albumName;
            List<SocMediaResource> group = albums.get(albumName);
            if (group == null) {
               group = new ArrayList<>();
               albums.put(albumName, group);
            }

            group.add(resource);
         }
      }

      List<SocMediaResource> allResources = this.$resources;
      List<SocMediaResource> photos = this.$photoResources;
      List<SocMediaResource> videos = this.$videoResources;
      ListBuilder2 buckets = ListFactory.createBuilder();
      // The default bucket reuses the caller's photo and video lists as they are instead of
      // filtering allResources.
      buckets.add(new MediaBucket("&__socialCreationDefaultBucketId__&", MediaSelectUtils.getDefaultBucketName(ApplicationProvider.getApplication()), allResources, photos, videos));
      for (Map.Entry<String, List<SocMediaResource>> entry : albums.entrySet()) {
         // The album name serves as the bucket id and, through the first resource below, also as
         // the bucket name.
         String bucketId = entry.getKey();
         List<SocMediaResource> bucketResources = entry.getValue();
         SocMediaResource first = (SocMediaResource)ListUtils17.firstOrNull(bucketResources);
         String bucketName;
         // The empty string is the fallback name when the group has no first item or that item has
         // no album name.
         if (first == null || (bucketName = first.albumName) == null) {
            bucketName = "";
         }

         ArrayList<SocMediaResource> bucketPhotos = new ArrayList<>();
         // Photos and videos are filtered separately, so a resource that is neither appears only
         // in the bucket's full list.
         for (SocMediaResource item : bucketResources) {
            if (item.isPhoto()) {
               bucketPhotos.add(item);
            }
         }

         ArrayList<SocMediaResource> bucketVideos = new ArrayList<>();
         for (SocMediaResource item : bucketResources) {
            if (item.isVideo()) {
               bucketVideos.add(item);
            }
         }

         buckets.add(new MediaBucket(bucketId, bucketName, bucketResources, bucketPhotos, bucketVideos));
      }

      List bucketList = ListFactory.build(buckets);
      TraceLogger.end("MediaProvider@7017.groupByBucket$2");
      return bucketList;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      return (CoroutineContinuation<Unit>)(CoroutineContinuation)(new GroupByBucketCoroutine(this.$resources, this.$photoResources, this.$videoResources, (CoroutineContinuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a new instance for the given continuation and runs its body right away with Unit as
      // the result.
      return ((GroupByBucketCoroutine)this.create(scope, (CoroutineContinuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public GroupByBucketCoroutine(List<SocMediaResource> resources, List<SocMediaResource> photoResources, List<SocMediaResource> videoResources, CoroutineContinuation<? super GroupByBucketCoroutine> continuation) {
      super(2, (CoroutineContinuation)continuation);
      this.$resources = resources;
      this.$photoResources = photoResources;
      this.$videoResources = videoResources;
   }
}
