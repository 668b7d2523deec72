/*
 * Decides, by notice type, whether a battle notice passes, and may show a toast along the way.
 * Types 0, 4 and 5 return true at once. Type 1 shows its toast text when that text is present and
 * non-empty, and always returns true. Type 3 returns false only when its anchor gift guide has
 * content text. Type 6, once its common guide and display text are present, returns isBattle and
 * exceptAnchor combined. Every other type returns true. Missing fields are found by throwing
 * IllegalArgumentException, which is caught and turned into a true result.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.model.message.BattleNoticeCommonGuide;
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeAnchorGiftGuide;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeAnchorGuide;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeRuleGuide;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeToast;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class BattleNoticeFilter implements MessageFilter2 {
    @Override
    public final boolean filter(IMessage msg, MessageContext3 context) {
        LinkMicBattleNoticeMessage notice = (LinkMicBattleNoticeMessage) msg;
        int type = notice.noticeType;
        // Types 5, 0 and 4 fall through to the final return true without reading any notice body.
        if (type != 5 && type != 0 && type != 4) {
            if (type == 1) {
                BattleNoticeToast toast = notice.toast;
                // A missing toast, content or text skips the toast. The method returns true either
                // way, so the only effect of this branch is the ToastUtils.showToast call.
                if (toast == null || (toast.content == null) || (toast.content.text == null) || TextUtils.isEmpty(toast.content.text)) {
                    return true;
                }
                ToastUtils.showToast(toast.content.text);
                return true;
            }
            // A notice missing a required field is let through unfiltered.
            if (type != 3) {
                if (type != 4) {
                    if (type != 5) {
                        if (type != 6) {
                            return true;
                        }
                        BattleNoticeCommonGuide guide;
                        // Type 6: a null commonGuide or displayText leads to an early true. The
                        // catch takes Exception, not only IllegalArgumentException, so any failure
                        // inside this try also returns true.
                        try {
                            guide = notice.commonGuide;
                            if (guide == null) {
                                throw new IllegalArgumentException("Required value was null.".toString());
                            }
                            if (guide.displayText == null) {
                                throw new IllegalArgumentException("Required value was null.".toString());
                            }
                        } catch (Exception e) {
                            return true;
                        }
                        // This is the only place where type 6 reads the context. Example: isBattle
                        // true and exceptAnchor true gives true; isBattle false gives false
                        // whatever exceptAnchor is.
                        return context.isBattle && guide.exceptAnchor;
                    }
                    try {
                        BattleNoticeAnchorGuide anchorGuide = notice.anchorGuide;
                        if (anchorGuide == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        if (anchorGuide.content == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        if (anchorGuide.content.text == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        BattleNoticeAnchorGuide anchorGuide2 = notice.anchorGuide;
                        if (anchorGuide2 == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        if (anchorGuide2.buttonContent == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        if (anchorGuide2.buttonContent.text == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                    } catch (IllegalArgumentException e) {
                        return true;
                    }
                    BattleReporter.INSTANCE.reportBattleNotice(type, context.dataChannel, null, true);
                    return false;
                }
                try {
                    BattleNoticeRuleGuide ruleGuide = notice.battleRuleGuide;
                    if (ruleGuide == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    if (ruleGuide.contentText == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    BattleNoticeRuleGuide ruleGuide2 = notice.battleRuleGuide;
                    if (ruleGuide2 == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    if (ruleGuide2.buttonContentText == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    BattleNoticeRuleGuide ruleGuide3 = notice.battleRuleGuide;
                    if (ruleGuide3 == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    if (ruleGuide3.ruleUrl == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    if (!SettingsHolder9.battleRuleSwitch.getValue().booleanValue()) {
                        throw new IllegalStateException("Check failed.");
                    }
                } catch (IllegalArgumentException | IllegalStateException e) {
                    return true;
                }
                if (!context.isBattle) {
                    return false;
                }
                if (notice.battleRuleGuide.exceptAnchor) {
                    return true;
                }
                BattleReporter.INSTANCE.reportBattleNotice(notice.noticeType, context.dataChannel, null, true);
                return false;
            }
            // Type 3 never reads the context. A gift guide whose content text is present returns
            // false; a null guide, content or text returns true.
            try {
                BattleNoticeAnchorGiftGuide giftGuide = notice.anchorGiftGuide;
                if (giftGuide == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                if (giftGuide.content == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                if (giftGuide.content.text == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            } catch (IllegalArgumentException e) {
                return true;
            }
            return false;
        }
        return true;
    }
}
