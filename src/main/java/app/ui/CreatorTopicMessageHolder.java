/*
 * Renders a creator topic label inside a public-screen message row: a title, an optional action
 * button with a divider, and a close view, all looked up once in the constructor. bindLabel first
 * applies any WishesPageState payloads to the button. It then asks the tag selector for the
 * message's topic and either shows and wires the label or hides it, storing the topic's tagType so
 * later payloads can be matched. appendLabel adds the topic text to the message text as a tracked,
 * coloured suffix when the setting allows it. handleTopicClick tracks each click and, for topics
 * not yet followed, notifies the selector and runs the button action.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenSubviewSetting;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.LiveSubviewClickListener;
import app.ui.click2.LiveSubviewClickListener2;

import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

/**
 * Uses tagType and labelView from CreatorLabelHolder; tagType is 0 whenever no topic is bound.
 */
public final class CreatorTopicMessageHolder extends CreatorLabelHolder {
    public final View closeView;
    public final BaseTagSelector tagSelector;
    /**
     * ASCII and full-width punctuation; appendLabel passes it to a0.LJJIIZ together with the
     * text's last character to decide whether to add a comma.
     */
    public final String punctuations;
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 buttonView;
    public final View dividerView;
    /**
     * Set by fetchTopicData before it launches the fetch, so later calls return at once while it
     * stays true.
     */
    public boolean isFetching;

    public CreatorTopicMessageHolder(BaseTagSelector baseTagSelector, View view) {
        super(view);
        this.tagSelector = baseTagSelector;
        this.titleView = (ScalableTextView2) view.findViewById(R.id.xpv);
        this.buttonView = (ScalableTextView2) view.findViewById(R.id.wt);
        this.dividerView = view.findViewById(R.id.fn5);
        this.punctuations = ".,!?，。！？";
        this.closeView = view.findViewById(R.id.eir);
    }

    /**
     * Returns the text unchanged unless the appendTag setting is on and the selector finds a topic
     * with topicText. For "Hi" and topic "Music" it appends ", Music." to give "Hi, Music."; the
     * comma is added only when the text is non-empty and the a0.LJJIIZ check on its last character
     * fails. TrackSpan and the item's colour cover the suffix only.
     */
    @Override // app.ui.CreatorLabelHolder
    public final CharSequence appendLabel(CharSequence charSequence, PublicAreaMessageItem<?> publicAreaMessageItem) {
        if (LivePublicScreenSubviewSetting.INSTANCE.appendTag()) {
            BaseTagSelector baseTagSelector = this.tagSelector;
            PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic;
            if (baseTagSelector != null) {
                topic = baseTagSelector.findTopic(publicAreaMessageItem);
            } else {
                topic = null;
            }
            if ((topic != null ? topic.topicText : null) != null) {
                SpannableStringBuilder append = new SpannableStringBuilder(charSequence);
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                if (charSequence.length() > 0
                        && !a0.LJJIIZ(this.punctuations, charSequence.charAt(charSequence.length() - 1))) {
                    spannableStringBuilder2.append(",");
                }
                SpannableStringBuilder append2 = spannableStringBuilder2.append(' ').append(CreatorLabelHolder.textOf(topic.topicText).toString()).append(".");
                TrackSpan trackSpan = new TrackSpan(this, publicAreaMessageItem);
                int trackLength = append2.length();
                // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE. Any error from setSpan is
                // swallowed, so the suffix is still appended, just without that span.
                try {
                    append2.setSpan(trackSpan, 0, trackLength, 33);
                } catch (Throwable e) {
                }
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(publicAreaMessageItem.getColor());
                int colorLength = append2.length();
                try {
                    append2.setSpan(colorSpan, 0, colorLength, 33);
                } catch (Throwable e) {
                }
                // The suffix and its spans go onto a new builder made from the text, so the
                // caller's CharSequence is left unchanged.
                charSequence = append.append(append2);
            }
        }
        return charSequence;
    }

    /**
     * Returns true when a topic is bound and false when the label is hidden. Payloads are handled
     * first. A WishesPageState whose nonzero count equals the current tagType refreshes only the
     * button; any other one with followChanged set resets the follow text; other objects are
     * skipped. The full bind below runs after the payloads in every case.
     */
    @Override // app.ui.CreatorLabelHolder
    public final boolean bindLabel(PublicAreaMessageItem<?> publicAreaMessageItem, List<Object> list) {
        Iterator<Object> it = list.iterator();
        while (true) {
            Boolean bool = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (next instanceof WishesPageState) {
                WishesPageState wishesPageState = (WishesPageState) next;
                // count is compared with the tagType stored by the previous bind; a zero count
                // never matches.
                int count = wishesPageState.count;
                if (count != 0 && count == this.tagType) {
                    PublicAreaMessageCommon messageCommon = publicAreaMessageItem.getMessageCommon();
                    PublicAreaMessageCommon.CreatorSuccessInfo creatorSuccessInfo;
                    List<PublicAreaMessageCommon.CreatorSuccessInfo.Topic> topicList;
                    PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic2;
                    Boolean hasButton;
                    if (messageCommon != null && (creatorSuccessInfo = messageCommon.creatorSuccessInfo) != null
                            && (topicList = creatorSuccessInfo.topicList) != null) {
                        // Linear search for the first topic with this holder's tagType; candidate
                        // is null when none matches.
                        Iterator<PublicAreaMessageCommon.CreatorSuccessInfo.Topic> it2 = topicList.iterator();
                        PublicAreaMessageCommon.CreatorSuccessInfo.Topic candidate;
                        do {
                            if (!it2.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = it2.next();
                        } while (candidate.tagType != this.tagType);
                        topic2 = candidate;
                        if (topic2 != null) {
                            hasButton = topic2.hasButton;
                        } else {
                            hasButton = null;
                        }
                    } else {
                        topic2 = null;
                        hasButton = null;
                    }
                    // The text is refreshed only for a topic that has a button with
                    // enableButtonInactiveText; every other case ends in disabling the button.
                    if (LiveUtilsKt.isTrue(hasButton)) {
                        PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton actionButton;
                        Boolean enableInactiveText;
                        if (topic2 != null && (actionButton = topic2.actionButton) != null) {
                            enableInactiveText = actionButton.enableButtonInactiveText;
                        } else {
                            enableInactiveText = null;
                        }
                        if (LiveUtilsKt.isTrue(enableInactiveText)) {
                            PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton actionButton2;
                            Text activeText;
                            if (topic2 != null && (actionButton2 = topic2.actionButton) != null) {
                                activeText = actionButton2.buttonActiveText;
                            } else {
                                activeText = null;
                            }
                            String obj = CreatorLabelHolder.textOf(activeText).toString();
                            PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton actionButton3;
                            Text inactiveText;
                            if (topic2 != null && (actionButton3 = topic2.actionButton) != null) {
                                inactiveText = actionButton3.buttonInactiveText;
                            } else {
                                inactiveText = null;
                            }
                            String obj2 = CreatorLabelHolder.textOf(inactiveText).toString();
                            // Example: a followed topic with inactive text "Joined" shows "Joined"
                            // and disables the button; an unfollowed topic shows the active text
                            // and enables it. An empty inactive text keeps the active text.
                            if (LiveUtilsKt.isTrue(topic2 != null ? Boolean.valueOf(topic2.isFollowingTopic) : null) && obj2.length() > 0) {
                                obj = obj2;
                            }
                            this.buttonView.setText(obj);
                            if (topic2 != null) {
                                bool = topic2.isFollowingTopic;
                            }
                            setButtonEnabled(!LiveUtilsKt.isTrue(bool));
                            // Moves on to the next payload, skipping the followChanged branch for
                            // this one.
                            continue;
                        }
                    }
                    setButtonEnabled(false);
                    continue;
                }
                // Reached when the count is zero or belongs to a different tag.
                if (wishesPageState.followChanged) {
                    User user = publicAreaMessageItem.getUser();
                    if (user != null) {
                        bool = user.isFollowing;
                    }
                    this.buttonView.setText(CreatorLabelHolder.followText(LiveUtilsKt.isTrue(bool)));
                }
            }
        }
        // Without a selector or a topic, the label is hidden below.
        BaseTagSelector baseTagSelector = this.tagSelector;
        if (baseTagSelector != null) {
            PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic3 = baseTagSelector.findTopic(publicAreaMessageItem);
            if (topic3 != null) {
                LiveUtilsKt.setVisible(this.labelView);
                LivePublicScreenSubviewSetting livePublicScreenSubviewSetting = LivePublicScreenSubviewSetting.INSTANCE;
                // topicTips is shown unless onlyShowTag is on for a message that is not a
                // member-enter message; that case gets the bare topicText.
                if (!livePublicScreenSubviewSetting.onlyShowTag() || publicAreaMessageItem.isMemberEnterMessage()) {
                    this.titleView.setText(CreatorLabelHolder.textOf(topic3.topicTips));
                } else {
                    this.titleView.setText(CreatorLabelHolder.textOf(topic3.topicText).toString());
                }
                boolean onlyShowTag = livePublicScreenSubviewSetting.onlyShowTag();
                PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton actionButton4 = topic3.actionButton;
                // The button and divider appear only when the topic has a button, actionButton
                // exists and onlyShowTag is off. Otherwise the whole label takes the click and
                // both views are hidden.
                if (topic3.hasButton && actionButton4 != null && !onlyShowTag) {
                    LiveUtilsKt.setVisible(this.dividerView);
                    LiveUtilsKt.setVisible(this.buttonView);
                    // Type 1 shows follow text from the user's follow state, and its click
                    // listener sits on the whole label and on the button.
                    if (actionButton4.buttonType == 1) {
                        setButtonEnabled(true);
                        User user = publicAreaMessageItem.getUser();
                        this.buttonView.setText(CreatorLabelHolder.followText(LiveUtilsKt.isTrue(user != null ? Boolean.valueOf(user.isFollowing) : null)));
                        ViewExtKt.setOnClickListener(new LiveSubviewClickListener(this, topic3, actionButton4, publicAreaMessageItem, 2), this.labelView);
                        ViewExtKt.setOnClickListener(new LiveSubviewClickListener(this, topic3, actionButton4, publicAreaMessageItem, 2), this.buttonView);
                    } else {
                        // The inactive text is used only when enableButtonInactiveText is set, the
                        // topic is followed and that text is non-empty; otherwise the active text
                        // is used.
                        PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton activeButton = topic3.actionButton;
                        String obj3 = CreatorLabelHolder.textOf(activeButton != null ? activeButton.buttonActiveText : null).toString();
                        PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton inactiveButton = topic3.actionButton;
                        String obj4 = CreatorLabelHolder.textOf(inactiveButton != null ? inactiveButton.buttonInactiveText : null).toString();
                        PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton actionButton5 = topic3.actionButton;
                        this.buttonView.setText(LiveUtilsKt.isTrue(actionButton5 != null
                                ? Boolean.valueOf(actionButton5.enableButtonInactiveText) : null)
                                && LiveUtilsKt.isTrue(Boolean.valueOf(topic3.isFollowingTopic)) && obj4.length() > 0 ? obj4 : obj3);
                        // For a followed topic the button is disabled, the label's click listener
                        // is removed and the button's accessibility delegate is cleared.
                        if (LiveUtilsKt.isFalse(topic3.isFollowingTopic)) {
                            setButtonEnabled(true);
                            ViewExtKt.setOnClickListener(new LiveSubviewClickListener2(this, publicAreaMessageItem, topic3, 4), this.buttonView);
                            ViewExtKt.setOnClickListener(new LiveSubviewClickListener2(this, publicAreaMessageItem, topic3, 5), this.labelView);
                        } else {
                            setButtonEnabled(false);
                            ViewExtKt.setOnClickListener(null, this.labelView);
                            ViewExtKt.setAccessibilityDelegate(this.buttonView, null);
                        }
                    }
                } else {
                    ViewExtKt.setOnClickListener(new LiveSubviewClickListener2(this, publicAreaMessageItem, topic3, 3), this.labelView);
                    LiveUtilsKt.setGone(this.dividerView);
                    LiveUtilsKt.setGone(this.buttonView);
                }
                // Show tracking fires on each bind while the item's tracking is enabled.
                if (publicAreaMessageItem.getTrackingInfo().trackEnabled) {
                    CreatorLabelHolder.trackLabelShow(this, publicAreaMessageItem, topic3, false, topic3.eventTrackingFields, 4);
                }
                // Without a visible button, the title is held to a minimum of 230 dp, converted to
                // pixels.
                if (LiveUtilsKt.isVisible(this.buttonView)) {
                    this.titleView.setMinimumWidth(0);
                } else {
                    this.titleView.setMinimumWidth(ViewHider.dpToPx(230));
                }
                // Stored so that later WishesPageState payloads can be matched against this topic.
                this.tagType = topic3.tagType;
                return true;
            }
        }
        // With tagType 0 no payload can match, because payload counts of 0 are ignored.
        this.tagType = 0;
        LiveUtilsKt.setGone(this.labelView);
        return false;
    }

    /**
     * Always tracks the click. Only a topic that has an actionButton and is not followed goes on
     * to notify the selector, if there is one, and then run handleActionButtonClick with the
     * label's context.
     */
    public final void handleTopicClick(BaseMessageItem messageItem, PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic, String clickType) {
        CreatorLabelHolder.trackLabelClick(this, messageItem, topic, clickType, false, topic.eventTrackingFields, 8);
        PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton actionButton = topic.actionButton;
        if (actionButton != null && LiveUtilsKt.isFalse(topic.isFollowingTopic)) {
            BaseTagSelector baseTagSelector = this.tagSelector;
            if (baseTagSelector != null) {
                baseTagSelector.notifyTopicAction(messageItem, topic);
            }
            handleActionButtonClick(topic, actionButton, messageItem, this.labelView.getContext());
        }
    }

    /**
     * Launches TopicFetchCoroutine in the context's lifecycle owner, passing instanceId, messageId
     * and this holder; no launch happens while isFetching is true.
     */
    public final void fetchTopicData(MessageContext3 messageContext3, long instanceId, long messageId) {
        if (!this.isFetching) {
            this.isFetching = true;
            LiveUtilsKt.launchInLifecycle(messageContext3.lifecycleOwner, null, new TopicFetchCoroutine(instanceId, messageId, this, messageContext3, null), 3);
        }
    }

    /**
     * A disabled button is drawn at 40% opacity and an enabled one fully opaque.
     */
    public final void setButtonEnabled(boolean z) {
        this.buttonView.setEnabled(z);
        ViewExtKt.setAlpha(this.buttonView, z ? 1.0f : 0.4f);
    }
}
