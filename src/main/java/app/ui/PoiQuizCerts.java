/*
 * Builds three TokenCert constants once, in the static initializer, and maps each PoiQuizStage to
 * a task ExtensionParams. The permission cert gets no auth call, while each location cert is
 * authorized with its own string before it is stored. getTaskConfig builds a new ExtensionParams
 * on each call; the three stages differ only in the two leading strings.
 */
package app.ui;

import com.bytedance.bpea.cert.token.TokenCert;

/**
 * POI quiz 使用的 bpea cert 集合。
 */
public final class PoiQuizCerts {

    // ── 权限类 ──────────────────────────────────────────────
    public static final TokenCert PERMISSION_CERT;

    // ── 位置类 ──────────────────────────────────────────────
    public static final TokenCert locationCert;

    public static final TokenCert locationDecryptCert;

    static {
        // Order matters only inside this block: each cert is created and authorized before
        // assignment, and class initialization finishes before other classes can read the fields.
        TokenCert.Companion companion = TokenCert.Companion;
        PERMISSION_CERT = companion.with("bpea-poi_quiz_request_permission");
        TokenCert cert = companion.with("bpea-poi_quiz_request_location");
        // auth runs on the local cert before it is published to locationCert, so readers only ever
        // see the authorized cert.
        cert.auth("svfi");
        locationCert = cert;
        TokenCert decryptCert = companion.with("bpea-poi_quiz_request_location_decrypt");
        decryptCert.auth("mckd");
        locationDecryptCert = decryptCert;
    }

    // ── 任务相关 ─────────────────────────────────────────────
    /**
     * 根据当前阶段返回对应的任务 ExtensionParams。
     *
     * @param stage [PoiQuizStage] 当前阶段
     * @return stage-specific 的 [ExtensionParams]
     */
    public static ExtensionParams getTaskConfig(PoiQuizStage stage) {
        // A null stage throws NullPointerException from the switch; each listed stage yields a
        // fresh object, and DURING_QUIZ is the only one whose second string is click_turn_on
        // rather than click_nearby_task.
        return switch (stage) {
            case BEFORE_QUIZ -> new ExtensionParams(
                    "ttpro_poi_task_entrance",
                    "click_nearby_task",
                    null, null, false, false, null, null, null, 508
            );
            case DURING_QUIZ -> new ExtensionParams(
                    "ttpro_poi_task_question",
                    "click_turn_on",
                    null, null, false, false, null, null, null, 508
            );
            case AFTER_QUIZ -> new ExtensionParams(
                    "ttpro_poi_task_first_completion",
                    "click_nearby_task",
                    null, null, false, false, null, null, null, 508
            );
            // Reached only for a PoiQuizStage constant other than the three handled above.
            default -> throw new UnmatchedBranchException();
        };
    }
}
