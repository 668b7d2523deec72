/*
 * Music list repository that builds one query or mutation per call, for pinned, original and
 * highlight music. It hands each one, with its endpoint path, to MusicListUtils.executeRequest and
 * returns the resulting flow. The two list reads first log their user ids through
 * MusicNetworkLogger.
 */
package app.ui;

import X._02bo;
import X._03KS;

public final class OriginMusicListRepositoryOperator implements MusicApi3 {
  @Override
  public final Object getPinnedMusicList(String secUid,
      _03KS<? super _02bo<? extends ResultWrapper7<PinnedMusicListWrapper>>> continuation) {
    MusicNetworkLogger.logNetworkMessage(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("OriginMusicListRepositoryOperator getPinnedMusicList, secUid:")
            .append(secUid)));
    // The flow itself is returned as this suspend method's result, without waiting on it.
    return MusicListUtils.executeRequest(MutationFactory.get()
        .query(new GetPinnedMusicListQuery(secUid)),
        "/tiktok/user/pinned_pgc_music/list/v1/", null);
  }

  @Override
  public final _02bo deletePinnedMusic(String secUid, String musicId, _03KS continuation) {
    // UnpinMusicMutation takes secUid first, while PinMusicMutation takes musicId first; keep each
    // order as it is.
    return MusicListUtils.executeRequest(MutationFactory.get()
        .mutation(new UnpinMusicMutation(secUid, musicId)), "/tiktok/user/pinned_pgc_music/delete/v1/", null);
  }

  @Override
  public final _02bo deleteHighlightMusic(String musicId) {
    return MusicListUtils.executeRequest(MutationFactory.get()
        .mutation(new HighlightDeleteMutation(musicId)), "/tiktok/user/highlight_music/delete/v1/", null);
  }

  @Override
  public final _02bo getOriginMusicList(String uid, String secUid, int count, int page) {
    MusicNetworkLogger.logNetworkMessage(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("OriginMusicListRepositoryOperator getOriginMusicList, uid:")
            .append(uid).append(", secUid:").append(secUid)));
    // count and page go to the query unchanged; no range is checked here.
    return MusicListUtils.executeRequest(MutationFactory.get()
        .query(new GetOriginMusicListQuery(uid, secUid, count, page)),
        "/aweme/v1/original/music/list/", null);
  }

  @Override
  public final _02bo pinMusic(String musicId, String secUid, _03KS continuation) {
    // Same request as PinnedPgcMusicRepositoryOperator.pinMusic: musicId then secUid to the create
    // endpoint.
    return MusicListUtils.executeRequest(MutationFactory.get()
        .mutation(new PinMusicMutation(musicId, secUid)), "/tiktok/user/pinned_pgc_music/create/v1/", null);
  }
}
