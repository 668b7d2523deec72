package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.LinkedHashMap;
import java.util.Map;

// 프로필 아이템 캐시 관리
public final class ProfileAwemeCache {
    // shared lock object
    public static final Object lock = new Object();

    // 캐시를 위한 맵
    public static final Map<String, Boolean> awemeCacheMap = new LinkedHashMap<>();

    // 캐시된 아이템 정보
    public static FeedItemList cachedItems = null;

    // 콜백 객체
    public static ResultCallback callback = null;

    // 마지막 에러
    public static Exception lastError = null;

    // 계정 변경 중 여부
    public static boolean accountChanging = false;

    static {
        // 계정 변경 리스너 등록
        ServiceLocator31.get();
        // Runs once, on first use of this class, so only account changes after that point reset
        // the cache.
        ServiceLocator31.service.register(AccountChangeListener5.INSTANCE);
    }
}
