/*
 * Page response whose data holds several alternative page objects, a page type code, two flags, an
 * anchor record and an sk string. Each page object starts null, so every one needs a null check
 * before use.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnnualPageTFResponse {
    @JsonName("data")
    public ResponseData data;

    public static final class ResponseData {
        @JsonName("can_live_page")
        public CanLivePageData canLivePage;

        @JsonName("full_page")
        public FullPageData fullPage;

        @JsonName("recap_active")
        public boolean recapActive;

        @JsonName("page_type")
        public int pageType;

        @JsonName("no_permission_page")
        public NoPermissionPageData noPermissionPage;

        /**
         * Same key sk as in AnnualPageTFRequest.
         */
        @JsonName("sk")
        public String sk = "";

        @JsonName("anchor_info")
        public LiveRecapUserInfo anchorInfo;

        @JsonName("limited_page")
        public LimitedPageData limitedPage;

        /**
         * Primitive flags such as isSelf and oft start false until set.
         */
        @JsonName("is_self")
        public boolean isSelf;

        @JsonName("oft")
        public boolean oft;
    }
}
