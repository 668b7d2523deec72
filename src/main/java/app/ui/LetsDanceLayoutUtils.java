/*
 * Turns a container's layout extras into a Let's Dance game snapshot and publishes it on the data
 * channel. When no snapshot results, a game the dance service reports as started is ended by
 * publishing a copy of its state with phase NONE. A parse failure is caught and treated the same
 * as having no snapshot.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceDataEvent;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceSongNameChannel;
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.MultiGuestLayoutNonSeiExtra;
import alrelin.linkmic.common.PosIdentity;
import alrelin.linkmic.common.SocialGameLayoutExtra;
import alrelin.linkmic.common.SocialGameLayoutNonSeiExtra;

/** 连麦游戏的Let's Dance功能在SEI布局解析工具 */
public final class LetsDanceLayoutUtils {

  public static final int DEFAULT_FLAG = 0;

  /** 如果是Let's Dance游戏，则把Let's Dance游戏状态传给游戏业务层 */
  public static void sendLetsDanceSnapshot(ContainerInfo info, DataChannel dataChannel) {
    // When the feature is off, nothing is parsed or published, so no quit event is sent either.
    if (!LetsDanceConfigUtils.isLetsDanceEnabled()) {
      return;
    }
    LayoutContent layoutContent = info.layoutContent;
    GameState gameSnapshot;
    try {
      LayoutExtraInfo extraInfo = layoutContent.extraInfo;
      String seiExtra;
      MultiGuestLayoutExtra layoutExtra;
      // Each extra string is parsed only when present. A missing extra leaves its parsed value
      // null, and a null SEI extra means no snapshot.
      if (extraInfo != null && (seiExtra = extraInfo.seiExtra) != null) {
        layoutExtra = MultiGuestLayoutUtils.parseLayoutExtra(seiExtra);
      } else {
        layoutExtra = null;
      }
      LayoutExtraInfo extraInfo1 = layoutContent.extraInfo;
      String nonSeiExtraText;
      MultiGuestLayoutNonSeiExtra nonSeiExtra;
      if (extraInfo1 != null && (nonSeiExtraText = extraInfo1.nonSeiExtra) != null) {
        nonSeiExtra = MultiGuestLayoutUtils.parseNonSeiExtra(nonSeiExtraText);
      } else {
        nonSeiExtra = null;
      }
      LiveLogger.info(
          "MultiGuestLayoutUtils",
          "MultiGuestLayoutUtils nonSeiExtra=" + JsonUtils.toJson(nonSeiExtra)
              + ", layoutExtra=" + JsonUtils.toJson(layoutExtra));
      if (layoutExtra != null) {
        SocialGameLayoutExtra socialGame = layoutExtra.socialGame;
        if (socialGame != null) {
          // A status of 99 is rejected with a warning and yields no snapshot, which leads to the
          // quit branch below.
          if (socialGame.gameJustDanceStatus != 99) {
            String songName;
            // The song name read from the channel falls back to an empty string. It is used only
            // when the non-SEI extra carries no title.
            if (dataChannel == null
                || (songName = (String) dataChannel.get(MultiLetsDanceSongNameChannel.class)) == null) {
              songName = "";
            }
            LiveLogger.info(
                "MultiGuestLayoutUtils",
                "MultiGuestLayoutUtils socialGame=" + JsonUtils.toJson(socialGame));
            int gameId = socialGame.gameId;
            // The numeric game id is matched against each type's value. An id with no match stays
            // SOCIAL_GAME_TYPE_NONE.
            SocialGameType gameType = SocialGameType.SOCIAL_GAME_TYPE_NONE;
            for (SocialGameType type : SocialGameType.values()) {
              if (type.getValue() == gameId) {
                gameType = type;
                break;
              }
            }
            long gameSessionId = socialGame.gameSessionId;
            int gameJustDanceStatus = socialGame.gameJustDanceStatus;
            // The status is matched to a phase the same way, and falls back to NONE when nothing
            // matches.
            GamePhase gamePhase = null;
            for (GamePhase phase : GamePhase.getEntries()) {
              if (phase.getValue() == gameJustDanceStatus) {
                gamePhase = phase;
                break;
              }
            }
            if (gamePhase == null) {
              gamePhase = GamePhase.NONE;
            }
            Long gameStartPlayMs = socialGame.gameStartPlayMs;
            String lokiPanelName = socialGame.lokiPanelName;
            // The required and optional resources share one panel name and differ only in resource
            // id.
            LokiResourceInfo requiredResource =
                new LokiResourceInfo(lokiPanelName, socialGame.requiredLokiResourceId);
            LokiResourceInfo optionalResource =
                new LokiResourceInfo(lokiPanelName, socialGame.optionalLokiResourceId);
            Long gameOptionId = socialGame.gameOptionId;
            SocialGameLayoutNonSeiExtra socialGameNonSei;
            String justDanceSongTitle;
            if (nonSeiExtra == null
                || (socialGameNonSei = nonSeiExtra.socialGame) == null
                || (justDanceSongTitle = socialGameNonSei.justDanceSongTitle) == null) {
              justDanceSongTitle = songName;
            }
            List<GuestSpotEntry> spotEntries = layoutContent.spotEntries;
            List<Pair<String, LetsDancePlayerInfo>> players = new ArrayList<>();
            // Only spots whose position identity has type 1 become players, keyed by the identity
            // value. If two spots share a value, toMap keeps the later one.
            for (GuestSpotEntry spotEntry : spotEntries) {
              PosIdentity posIdentity = spotEntry.getPosIdentity();
              if (posIdentity != null && posIdentity.type == 1) {
                String value = posIdentity.value;
                LetsDancePlayerInfo playerInfo = MultiGuestLayoutUtils.toPlayerInfo(spotEntry);
                players.add(new Pair<>(value, playerInfo));
              }
            }
            Map<String, LetsDancePlayerInfo> playerMap = MapsKt.toMap(players);
            gameSnapshot =
                new GameState(
                    gameType,
                    gameSessionId,
                    gamePhase,
                    gameStartPlayMs,
                    requiredResource,
                    optionalResource,
                    gameOptionId,
                    justDanceSongTitle,
                    playerMap,
                    MapsKt.emptyMap());
          } else {
            LiveLogger.warn("MultiGuestLayoutUtils", "MultiGuestLayoutUtils gameJustDanceStatus invalid!");
            gameSnapshot = null;
          }
        } else {
          gameSnapshot = null;
        }
      } else {
        gameSnapshot = null;
      }
    } catch (Exception e) {
      LiveLogger.error("MultiGuestLayoutUtils", "toGameSnapshot exception: " + e.getMessage());
      gameSnapshot = null;
    }
    LayoutLogger.logError("LetsDanceLayoutUtils", "handleLetsDance gameSnapshot=" + gameSnapshot);
    if (gameSnapshot != null) {
      LayoutLogger.logError("LetsDanceLayoutUtils", "onLayoutPipelineEndSuccess receive gameSnapshot");
      // Without a data channel the snapshot is built and logged but not delivered.
      if (dataChannel != null) {
        dataChannel.put(MultiLetsDanceDataEvent.class, gameSnapshot);
      }
    } else {
      // A non-null gameStartPlayMs on the service's current state is what triggers the quit. The
      // state is copied with phase NONE and put on the channel in place of a snapshot.
      DanceConfig danceConfig = ServiceLocator.get(ILiveDanceService.class).getDanceConfig();
      if (danceConfig != null) {
        GameState gameState = danceConfig.getGameState();
        if (gameState != null && gameState.gameStartPlayMs != null) {
          LayoutLogger.logError(
              "LetsDanceLayoutUtils", "onLayoutPipelineEndSuccess receive gameSnapshot, Quit Game");
          GameState quitGame = GameState.copy(gameState, GamePhase.NONE, null, null, null, null, null, null, null, 1019);
          if (dataChannel != null) {
            dataChannel.put(MultiLetsDanceDataEvent.class, quitGame);
          }
        }
      }
    }
  }
}
