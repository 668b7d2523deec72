/*
 * Pinned music repository for pin, unpin and PGC-music query calls. Each call wraps one mutation
 * or query, with its endpoint path, in MusicListUtils.executeRequest.
 */
package app.ui;

import X._02bo;
import X._03KS;

public final class PinnedPgcMusicRepositoryOperator implements PinnedPgcMusicApi {

  @Override
  public final _02bo pinMusic(String musicId, String secUid, _03KS continuation) {
    // PinMusicMutation receives musicId before secUid.
    return MusicListUtils.executeRequest(MutationFactory.get()
        .mutation(new PinMusicMutation(musicId, secUid)), "/tiktok/user/pinned_pgc_music/create/v1/", null);
  }

  @Override
  public final _02bo deletePinnedMusic(String secUid, String musicId, _03KS continuation) {
    // The order flips here: UnpinMusicMutation receives secUid before musicId.
    return MusicListUtils.executeRequest(MutationFactory.get()
        .mutation(new UnpinMusicMutation(secUid, musicId)), "/tiktok/user/pinned_pgc_music/delete/v1/", null);
  }

  @Override
  public final _02bo queryPgcMusic(String ownerUid, String secUid) {
    return MusicListUtils.executeRequest(MutationFactory.get()
        .query(new PgcMusicQuery(ownerUid, secUid)), "/tiktok/user/pgc_music/query/v1/", null);
  }
}
