/*
 * Resolves images and users for notice rows from their template and notice models. The three image
 * getters return a dark-mode variant when a context is given and dark mode is on; otherwise they
 * return the regular field. isFromUsersTemplate classifies general template notices by type.
 * getNoticeUser picks the acting user from the sub-notice that matches the notice type, and
 * prefers the template's users whenever a template is attached. A missing intermediate model
 * yields null or false, but the notice or template argument itself is dereferenced directly.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.notice.repo.list.bean.AtMe;
import com.ss.android.ugc.aweme.notice.repo.list.bean.CommentNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.DiggNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.DuetNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.FollowNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.ItemNoticeStruct;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.NoticeRightMultiTemplateStruct;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.NoticeUITemplate;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.TitleTemplate;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class NoticeTemplateHelper {

    /**
     * The dark image is used only if it is non-null and has a non-null, non-empty URL list. A dark
     * model with an empty list in dark mode falls back to quoteImage, which may itself be null.
     */
    public static final UrlModel getQuoteImage(NoticeUITemplate noticeUITemplate, Context context) {
        List<String> urlList;
        UrlModel darkModeQuoteImage = noticeUITemplate.darkModeQuoteImage;
        if (darkModeQuoteImage != null && (urlList = darkModeQuoteImage.getUrlList()) != null && !urlList.isEmpty() && context != null && ThemeUtils.isDarkMode(context)) {
            return noticeUITemplate.darkModeQuoteImage;
        }
        return noticeUITemplate.quoteImage;
    }

    /**
     * Applies the same rule as getQuoteImage to the right image pair.
     */
    public static final UrlModel getRightImage(NoticeUITemplate noticeUITemplate, Context context) {
        List<String> urlList;
        UrlModel darkModeRightImageUrl = noticeUITemplate.darkModeRightImageUrl;
        if (darkModeRightImageUrl != null && (urlList = darkModeRightImageUrl.getUrlList()) != null && !urlList.isEmpty() && context != null && ThemeUtils.isDarkMode(context)) {
            return noticeUITemplate.darkModeRightImageUrl;
        }
        return noticeUITemplate.rightImageUrl;
    }

    /**
     * Looks the item up by index in rightMulti's items through ListUtils17.getOrNull. In dark mode
     * with a non-null context, an item whose dark URL model is non-null returns that model; only
     * null is checked here, not an empty URL list. Otherwise the item's regular image URL is
     * returned. A missing rightMulti, item list or item yields null.
     */
    public static final UrlModel getRightMultiImage(NoticeUITemplate noticeUITemplate, Context context, int index) {
        NoticeRightMultiTemplateStruct rightMulti = noticeUITemplate.rightMulti;
        List<ItemNoticeStruct> items = rightMulti != null ? rightMulti.getItems() : null;
        if (items != null) {
            ItemNoticeStruct itemNoticeStruct = (ItemNoticeStruct) ListUtils17.getOrNull(index, items);
            UrlModel darkModeImageUrl = itemNoticeStruct != null ? itemNoticeStruct.getDarkModeImageUrl() : null;
            if (darkModeImageUrl != null && context != null && ThemeUtils.isDarkMode(context)) {
                NoticeRightMultiTemplateStruct rightMulti2 = noticeUITemplate.rightMulti;
                List<ItemNoticeStruct> items2 = rightMulti2 != null ? rightMulti2.getItems() : null;
                if (items2 != null) {
                    ItemNoticeStruct itemNoticeStruct2 = (ItemNoticeStruct) ListUtils17.getOrNull(index, items2);
                    if (itemNoticeStruct2 != null) {
                        return itemNoticeStruct2.getDarkModeImageUrl();
                    }
                    return null;
                }
                return null;
            }
        }
        NoticeRightMultiTemplateStruct rightMulti3 = noticeUITemplate.rightMulti;
        List<ItemNoticeStruct> items3 = rightMulti3 != null ? rightMulti3.getItems() : null;
        if (items3 == null) {
            return null;
        }
        ItemNoticeStruct orNull = (ItemNoticeStruct) ListUtils17.getOrNull(index, items3);
        if (orNull != null) {
            return orNull.getImageUrl();
        }
        return null;
    }

    // True for type 251, or for type 252 when the title template lists no users.
    public static final boolean isFromUsersTemplate(GeneralTemplateNotice generalTemplateNotice) {
        if (generalTemplateNotice == null) {
            return false;
        }
        // A null type returns false. Type 252 also counts as true when the template, the title
        // template or the user list is null.
        Integer type = generalTemplateNotice.type;
        if (type != null && type.intValue() == 251) {
            return true;
        }
        if (type == null || type.intValue() != 252) {
            return false;
        }
        NoticeUITemplate uiTemplate = generalTemplateNotice.uiTemplate;
        TitleTemplate titleTemplate = uiTemplate != null ? uiTemplate.titleTemplate : null;
        List<User> fromUsers = titleTemplate != null ? titleTemplate.fromUsers : null;
        return fromUsers == null || fromUsers.isEmpty();
    }

    /**
     * Expects a non-null notice. An attached template overrides the type field: the -10000
     * sentinel routes to the template path, so a notice with a template and type 41 never reads
     * diggNotice. Types 23 and 33 read the FollowNotice user, 41 the first digg user, 45 the AtMe
     * user, 21 the author of the DuetNotice aweme, and 31 and 1003 the comment's user. Any other
     * type, or a null link on the way, returns null.
     */
    public static final User getNoticeUser(MusNotice musNotice) {
        User user = null;
        GeneralTemplateNotice templateNotice = musNotice.templateNotice;
        int type = templateNotice != null ? -10000 : musNotice.type;
        if (type == -10000) {
            if (templateNotice != null) {
                NoticeUITemplate uiTemplate = templateNotice.uiTemplate;
                TitleTemplate titleTemplate = uiTemplate != null ? uiTemplate.titleTemplate : null;
                if (titleTemplate != null) {
                    List<User> fromUsers = titleTemplate.fromUsers;
                    if (fromUsers != null) {
                        // Takes the first of the title template's users through
                        // ListUtils17.getFirst; a template path with a null link falls through to
                        // return null.
                        return ListUtils17.getFirst(fromUsers);
                    }
                }
            }
        } else if (type == 23 || type == 33) {
            FollowNotice followNotice = musNotice.followNotice;
            if (followNotice == null) {
                return null;
            }
            user = followNotice.getUser();
        } else if (type == 41) {
            DiggNotice diggNotice = musNotice.diggNotice;
            if (diggNotice == null) {
                return null;
            }
            List<User> users = diggNotice.getUsers();
            if (users == null) {
                return null;
            }
            user = ListUtils17.getFirst(users);
        } else if (type == 45) {
            AtMe atMe = musNotice.atMe;
            if (atMe == null) {
                return null;
            }
            user = atMe.getUser();
        } else if (type == 21) {
            DuetNotice duetNotice = musNotice.duetNotice;
            if (duetNotice == null) {
                return null;
            }
            Aweme aweme = duetNotice.getAweme();
            if (aweme == null) {
                return null;
            }
            user = aweme.getAuthor();
        } else if (type == 31 || type == 1003) {
            CommentNotice commentNotice = musNotice.commentNotice;
            if (commentNotice == null) {
                return null;
            }
            Comment comment = commentNotice.getComment();
            if (comment == null) {
                return null;
            }
            user = comment.getUser();
        }
        return user;
    }
}
