/*
 * Expandable list adapter for admin operation records. Each group is a RoomRecord shown as a date
 * row with an expand indicator. Each child is one AdminOperationRecordItem shown with the
 * operator's avatar and name, plus a sentence describing the action followed by its time. Groups
 * and children are looked up by position in the records list, and the three static date formats
 * are shared by all instances. openUserProfile routes a user to whichever profile screen fits the
 * channel's state.
 */
package app.ui;

import listeners.MergedClickListener;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.profile.service.ILiveProfileService;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.moderator.ModeratorOpsListSheet;
import com.bytedance.android.livesdk.usercard.TryModeLiveProfileDialog;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.bddatefmt.BDDateFormat;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.text.a0;

import alrelin.api.anchor.AdminOperationRecordBlockInfo;
import alrelin.api.anchor.AdminOperationRecordCommentSwitchInfo;
import alrelin.api.anchor.AdminOperationRecordCommonInfo;
import alrelin.api.anchor.AdminOperationRecordItem;
import alrelin.api.anchor.AdminOperationRecordKeywordsInfo;
import alrelin.api.anchor.AdminOperationRecordListResponse.Data.RoomRecord;
import alrelin.api.anchor.AdminOperationRecordMuteInfo;
import alrelin.api.anchor.AdminOperationRecordPinCommentInfo;

public final class OpsRecordAdapter extends BaseExpandableListAdapter {
    /**
     * Group-row format for start times outside the current TimeRangeHolder range, including the
     * bounds.
     */
    public static final BDDateFormat dateFormat = new BDDateFormat("lll");
    /**
     * Group-row format for start times strictly inside the current range.
     */
    public static final BDDateFormat fullDateFormat = new BDDateFormat("tdy, YYYY lt");
    /**
     * Time-of-day format appended after each child's action sentence.
     */
    public static final BDDateFormat timeFormat = new BDDateFormat("lt");
    /**
     * Kept by reference, not copied, and read on every call, so the owner's list contents decide
     * what each bind shows.
     */
    public final List<RoomRecord> records;
    /**
     * Held weakly so the adapter does not keep the sheet alive.
     */
    public final WeakReference<ModeratorOpsListSheet> sheetRef;

    public OpsRecordAdapter(List<RoomRecord> records, ModeratorOpsListSheet sheet) {
        this.records = records;
        this.sheetRef = new WeakReference<>(sheet);
    }

    /**
     * Picks one of three screens. Anchors get the try-mode profile dialog. Non-anchors on the
     * preview page or with either channel flag get the host's profile page. Everyone else triggers
     * a UserProfileEvent.
     */
    public static void openUserProfile(DataChannel dataChannel, User user) {
        // A null user opens nothing.
        if (user == null) return;

        if (!LiveUtilsKt.isAnchorWithFlag(dataChannel)) {
            if (!(LiveUtilsKt.isPreviewPage() || LiveUtilsKt.isChannelFlagB(dataChannel) || LiveUtilsKt.isChannelFlagA(dataChannel))) {
                // Posted on TTEventBus with fixed source, click module and report type values.
                UserProfileEvent event = new UserProfileEvent(user.getId());
                event.mSource = "unknown";
                event.clickModule = "moderator_setting";
                event.mReportType = "report_user";
                TTEventBus.get().post(event);
                return;
            }
            // The host page receives the secure user id in the extras alongside the numeric id.
            HashMap<String, String> extra = new HashMap<>();
            extra.put("sec_user_id", user.getSecUid());
            ServiceLocator26.get(IHostAction.class).openUserProfilePage(user.getId(), extra);
            return;
        }

        // The dialog is created before the FragmentManager check and is shown only when the
        // channel holds a FragmentManager.
        TryModeLiveProfileDialog dialog = ServiceLocator26.get(ILiveProfileService.class)
                .createTryModeProfileDialog(user.getId(), null);
        FragmentManager fragmentManager = dataChannel.get(FragmentManagerState2.class);
        if (fragmentManager != null) {
            dialog.showDialog(fragmentManager);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group, its records list or the child lookup yields null, so
        // callers check the type before use.
        RoomRecord record = ListUtils17.getElement(groupPosition, this.records);
        if (record != null) {
            List<AdminOperationRecordItem> list = record.records;
            if (list != null) {
                return ListUtils17.getElement(childPosition, list);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        Object element = getChild(groupPosition, childPosition);
        // The child id is the item's hashCode, or 0 for a missing item, so with hasStableIds true
        // the ids are only as stable as that hash.
        return (!(element instanceof AdminOperationRecordItem) || element == null) ? 0 : element.hashCode();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reuses the recycled row when given one; otherwise inflates the child layout from the
        // parent's context, passing null when there is no parent.
        View view = convertView != null ? convertView : ViewUtils5.inflate(ViewUtils5.wrapContext(parent != null ? parent.getContext() : null), R.layout.h79, parent, false);
        Object element = getChild(groupPosition, childPosition);
        AdminOperationRecordItem item = element instanceof AdminOperationRecordItem ? (AdminOperationRecordItem) element : null;
        // For a missing item or one of another type, the view is returned untouched, so a recycled
        // row keeps its earlier content.
        if (item != null) {
            MuteIconView avatarView = (MuteIconView) view.findViewById(R.id.j4n);
            if (avatarView != null) {
                AdminOperationRecordCommonInfo commonInfo = item.commonInfo;
                ImageModel iconModel = null;
                User operator = commonInfo != null ? commonInfo.operator : null;
                // Loads the operator's avatar thumbnail when present; otherwise the default
                // drawable is set, so a recycled view never keeps an old image.
                if ((operator == null ? null : operator.getAvatarThumb()) != null) {
                    AdminOperationRecordCommonInfo commonInfo2 = item.commonInfo;
                    User user = commonInfo2 != null ? commonInfo2.operator : null;
                    if (user != null) {
                        iconModel = user.getAvatarThumb();
                    }
                    LiveImageLoader.loadImage(avatarView, iconModel);
                } else {
                    avatarView.setImageResource(R.drawable.el6);
                }
                ViewUtils5.setClickListener(avatarView, new MergedClickListener(this, item, 4));
            }
            ScalableTextView2 userNameView = (ScalableTextView2) view.findViewById(R.id.user_name);
            if (userNameView != null) {
                AdminOperationRecordCommonInfo commonInfo = item.commonInfo;
                userNameView.setText(UserNameFormatter.format(commonInfo != null ? commonInfo.operator : null));
                ViewUtils5.setLongClickListener(userNameView, new MergedClickListener(this, item, 5));
            }
            TextView userTagView = (TextView) view.findViewById(R.id.user_tag);
            if (userTagView != null) {
                Context context2 = view.getContext();
                AdminOperationRecordCommonInfo commonInfo2 = item.commonInfo;
                // operationType chooses how the sentence is built. Each branch yields a pair of
                // the text to highlight and the full sentence, and null or unknown types yield two
                // empty strings.
                Integer operationType = commonInfo2 != null ? commonInfo2.operationType : null;
                Pair pair;
                String duration;
                if (operationType != null && operationType.intValue() == 1) {
                    AdminOperationRecordCommonInfo commonInfo3 = item.commonInfo;
                    String userName = UserNameFormatter.format(commonInfo3 != null ? commonInfo3.targetUser : null);
                    AdminOperationRecordMuteInfo muteInfo = item.muteInfo;
                    if (muteInfo != null) {
                        // Cancel and new-mute records use different strings. Each picks seconds,
                        // minutes or hours by the 60 and 3600 thresholds with truncating division:
                        // 150 gives 2 minutes and 7199 gives 1 hour.
                        if (muteInfo.isCancel) {
                            long remain = muteInfo.duration;
                            if (remain < 60) {
                                duration = DisplayUtils3.getStringResource(R.string.vb5, userName, Long.valueOf(remain));
                            } else if (remain < 3600) {
                                duration = DisplayUtils3.getStringResource(R.string.van, userName, Long.valueOf(remain / 60));
                            } else {
                                duration = DisplayUtils3.getStringResource(R.string.vam, userName, Long.valueOf(remain / 60 / 60));
                            }
                        } else {
                            long remain2 = muteInfo.duration;
                            // -1 selects a string with no number and is tested first, since it
                            // would otherwise fall into the under-60 bucket.
                            if (remain2 == -1) {
                                duration = DisplayUtils3.getStringResource(R.string.vad, userName);
                            } else if (remain2 < 60) {
                                duration = DisplayUtils3.getStringResource(R.string.vb4, userName, Long.valueOf(remain2));
                            } else if (remain2 < 3600) {
                                duration = DisplayUtils3.getStringResource(R.string.vae, userName, Long.valueOf(remain2 / 60));
                            } else {
                                duration = DisplayUtils3.getStringResource(R.string.vac, userName, Long.valueOf(remain2 / 60 / 60));
                            }
                        }
                    } else {
                        duration = "";
                    }
                    pair = new Pair(userName, duration);
                } else if (operationType != null && operationType.intValue() == 2) {
                    AdminOperationRecordCommonInfo commonInfo4 = item.commonInfo;
                    String userName2 = UserNameFormatter.format(commonInfo4 != null ? commonInfo4.targetUser : null);
                    AdminOperationRecordBlockInfo blockInfo = item.blockInfo;
                    // Blocks use the same thresholds as mutes but have no separate -1 case.
                    if (blockInfo != null) {
                        if (blockInfo.isCancel) {
                            long remain3 = blockInfo.duration;
                            if (remain3 < 60) {
                                duration = DisplayUtils3.getStringResource(R.string.val, userName2, Long.valueOf(remain3));
                            } else if (remain3 < 3600) {
                                duration = DisplayUtils3.getStringResource(R.string.vak, userName2, Long.valueOf(remain3 / 60));
                            } else {
                                duration = DisplayUtils3.getStringResource(R.string.vaj, userName2, Long.valueOf(remain3 / 60 / 60));
                            }
                        } else {
                            long remain4 = blockInfo.duration;
                            if (remain4 < 60) {
                                duration = DisplayUtils3.getStringResource(R.string.vab, userName2, Long.valueOf(remain4));
                            } else if (remain4 < 3600) {
                                duration = DisplayUtils3.getStringResource(R.string.vaa, userName2, Long.valueOf(remain4 / 60));
                            } else {
                                duration = DisplayUtils3.getStringResource(R.string.va9, userName2, Long.valueOf(remain4 / 60 / 60));
                            }
                        }
                    } else {
                        duration = "";
                    }
                    pair = new Pair(userName2, duration);
                } else if (operationType != null && operationType.intValue() == 3) {
                    AdminOperationRecordKeywordsInfo keywordsInfo = item.keywordsInfo;
                    List<String> list;
                    // Keywords are joined with commas, and the joined text is both the highlight
                    // and the sentence argument; a missing list gives an empty string.
                    String keywordText = (keywordsInfo == null || (list = keywordsInfo.keywords) == null) ? null : ListUtils17.joinToString(list, ",", null, null, null, 62);
                    if (keywordText == null) {
                        keywordText = "";
                    }
                    AdminOperationRecordKeywordsInfo keywordsInfo2 = item.keywordsInfo;
                    if (keywordsInfo2 != null) {
                        // isRemove chooses which of two strings wraps the keywords.
                        duration = keywordsInfo2.isRemove ? DisplayUtils3.getStringResource(R.string.va_, keywordText) : DisplayUtils3.getStringResource(R.string.va8, keywordText);
                    } else duration = "";
                    pair = new Pair(keywordText, duration);
                } else if (operationType != null && operationType.intValue() == 4) {
                    AdminOperationRecordPinCommentInfo pinCommentInfo = item.pinCommentInfo;
                    if (pinCommentInfo != null) {
                        // The comment text is both the highlight and the sentence argument.
                        String userName3 = pinCommentInfo.comment;
                        String operationComment = DisplayUtils3.getStringResource(R.string.vaf, userName3);
                        pair = new Pair(userName3, operationComment);
                    } else {
                        pair = new Pair("", "");
                    }
                } else if (!(operationType == null || operationType.intValue() != 5)) {
                    AdminOperationRecordCommentSwitchInfo commentSwitchInfo = item.commentSwitchInfo;
                    if (commentSwitchInfo != null) {
                        // There is nothing to highlight here; isOpen picks one of two fixed
                        // strings.
                        pair = new Pair("", commentSwitchInfo.isOpen ? DisplayUtils3.getString(R.string.vai) : DisplayUtils3.getString(R.string.vah));
                    } else {
                        pair = new Pair("", "");
                    }
                } else {
                    pair = new Pair<>("", "");
                }
                // From here, duration holds the formatted operation time. operationTime is
                // multiplied by 1000 before formatting, and a null result or missing commonInfo
                // gives an empty string.
                AdminOperationRecordCommonInfo commonInfo3 = item.commonInfo;
                if (commonInfo3 != null) {
                    long ts = commonInfo3.operationTime;
                    String formatTS = timeFormat.format(ts * 1000L, Locale.getDefault());
                    duration = formatTS != null ? formatTS : "";
                } else duration = "";
                String userName4 = (String)pair.getFirst();
                // The sentence gets a " · " separator, and the time is appended after it below.
                String contentText = StringBuilderUtils.toText(StringBuilderUtils
                        .newBuilder()
                        .append((String)pair.getSecond())
                        .append(" · "));
                SpannableStringBuilder builder = new SpannableStringBuilder(contentText);
                // Finds the first occurrence of the highlight text in the sentence; -1 is treated
                // as not found and skips both highlight spans.
                int startIndex = a0.LJJIL(builder, userName4, 0, false, 6);
                if (startIndex != -1) {
                    // The highlight gets a theme color and a typeface span over the same range.
                    // setSpan errors are swallowed, so a bad range leaves the text unstyled
                    // instead of failing the bind.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ThemeAttributeResolver.resolveThemeColor(R.attr.esi, context2));
                    int endIndex = startIndex + userName4.length();
                    try {
                        builder.setSpan(colorSpan, startIndex, endIndex, 17);
                    } catch (Throwable ignored) {
                    }
                    TextStyleHelper.applyTypefaceSpan(builder, startIndex, startIndex + userName4.length(), 17, 500);
                }
                builder.append(duration);
                // This span covers only the appended time. For example, a 12-character sentence
                // plus " · " gives a start of 15, so a 7-character time spans 15 to 22.
                ForegroundColorSpan greyColor = new ForegroundColorSpan(ThemeAttributeResolver.resolveThemeColor(R.attr.esi, context2));
                int contentStart = contentText.length();
                int contentEnd = builder.length();
                try {
                    builder.setSpan(greyColor, contentStart, contentEnd, 17);
                } catch (Throwable ignored) {
                }
                userTagView.setText(builder);
            }
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero children for a missing group or a null list, matching the null results of getChild.
        RoomRecord record = ListUtils17.getElement(groupPosition, this.records);
        if (record != null) {
            List<AdminOperationRecordItem> list = record.records;
            if (list != null) {
                return list.size();
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return ListUtils17.getElement(groupPosition, this.records);
    }

    @Override
    public int getGroupCount() {
        // Reads size directly, so a null records list throws here.
        return this.records.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The room id serves as the group id, with -1 when the position has no record.
        RoomRecord record = ListUtils17.getElement(groupPosition, this.records);
        return record != null ? record.roomId : -1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Same reuse-or-inflate rule as the child rows, using the group layout.
        View view = convertView != null ? convertView : ViewUtils5.inflate(ViewUtils5.wrapContext(parent != null ? parent.getContext() : null), R.layout.h7_, parent, false);
        Object element = getGroup(groupPosition);
        RoomRecord record = (RoomRecord)(element instanceof RoomRecord ? element : null);
        if (record != null) {
            TextView dateView = (TextView)view.findViewById(R.id.nd5);
            if (dateView != null) {
                long startTime = record.startTime;
                TimeRange6 range = TimeRangeHolder.current();
                // Start times strictly between range.start and range.end use fullDateFormat, and
                // any other uses dateFormat. startTime is compared unscaled but multiplied by 1000
                // before formatting.
                dateView.setText((startTime > range.start && startTime < range.end) ?
                        OpsRecordAdapter.fullDateFormat.format(record.startTime * 1000L, Locale.getDefault()) :
                        OpsRecordAdapter.dateFormat.format(record.startTime * 1000L, Locale.getDefault()));
            }
            LiveIconView groupIndicatorView = (LiveIconView)view.findViewById(R.id.nd4);
            if (groupIndicatorView != null) {
                // The indicator is hidden for rooms with no records, and its icon follows the
                // expanded state.
                LiveUtilsKt.setVisibleOrGone(groupIndicatorView, record.records != null && !record.records.isEmpty());
                if (isExpanded) {
                    groupIndicatorView.setIcon(ThemeAttributeResolver.resolveThemeResourceId(R.attr.cz4, view.getContext()));
                } else {
                    groupIndicatorView.setIcon(ThemeAttributeResolver.resolveThemeResourceId(R.attr.cy2, view.getContext()));
                }
            }
        }
        return view;
    }

    /**
     * Every child row is selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Declares stable ids, taken from room ids for groups and item hashes for children.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }
}
