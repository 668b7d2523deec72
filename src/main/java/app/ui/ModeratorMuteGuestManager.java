/*
 * Carries out the guest-card actions a moderator uses on a guest's camera and microphone. Each
 * entry point first needs a context and a data holder, and looks up an optional
 * ModeratorUserManager by service key for tracking ids. It then either shows a toast, asks for
 * confirmation in a dialog, or sends the request directly through realModeratorMuteGuestOp. It
 * ends by reporting the action with a tag naming the path taken. checkMuteLimited gates most
 * statuses by the guest's app version, and realModeratorMuteGuestOp builds the request from the
 * current room, sessions and operator.
 */
package app.ui;

import Y.LinkGuestDialogListener;
import Y.LinkmicConsumer;
import Y.LiveInteractConsumer;

import android.content.Context;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class ModeratorMuteGuestManager implements GuestCardViewModel {
    /**
     * Required by both entry points; when it is null they only log their inputs and return.
     */
    public final MultiGuestDataHolder dataHolder;
    /**
     * Every request sent by realModeratorMuteGuestOp from the entry points is subscribed into this
     * bag.
     */
    public final DisposableBag disposableBag;

    public ModeratorMuteGuestManager(MultiGuestDataHolder holder, DisposableBag disposableBag) {
        this.dataHolder = holder;
        this.disposableBag = disposableBag;
    }

    /**
     * Chooses toast text before deciding anything. For status 1 the first pair of strings is used,
     * for any other status the second pair. Within each pair, the camera variant is kept only when
     * isOpCamera is true and it formats to non-null; otherwise the plain variant is used. Returns
     * true when the guest is limited, after showing the chosen toast, and false with no toast
     * otherwise. Every call logs its inputs and the result.
     */
    public static boolean checkMuteLimited(LinkPlayerInfo info, int status, boolean isOpCamera) {
        boolean limited = true;
        Object[] args = new Object[1];
        Integer noVersion = null;
        User user;
        String name0;
        String name;
        // A null info or user yields a null name argument instead of an exception; the same guard
        // repeats for each string below.
        if (info != null && (user = info.mUser) != null) {
            name = UserNameFormatter.format(user);
        } else {
            name = null;
        }
        args[0] = name;
        String toast = ResourceUtils.getStringFormatted(R.string.p6j, args);
        // Falls back to the plain string for microphone calls, or when the camera string could not
        // be formatted.
        if (toast == null || !isOpCamera) {
            Object[] args1 = new Object[1];
            User user1;
            if (info != null && (user1 = info.mUser) != null) {
                name0 = UserNameFormatter.format(user1);
            } else {
                name0 = null;
            }
            args1[0] = name0;
            toast = ResourceUtils.getStringFormatted(R.string.p6k, args1);
        }
        Object[] args1 = new Object[1];
        User user1;
        String name1;
        if (info != null && (user1 = info.mUser) != null) {
            name1 = UserNameFormatter.format(user1);
        } else {
            name1 = null;
        }
        args1[0] = name1;
        String toast2 = ResourceUtils.getStringFormatted(R.string.p6m, args1);
        if (toast2 == null || !isOpCamera) {
            Object[] args2 = new Object[1];
            User user2;
            String name2;
            if (info != null && (user2 = info.mUser) != null) {
                name2 = UserNameFormatter.format(user2);
            } else {
                name2 = null;
            }
            args2[0] = name2;
            toast2 = ResourceUtils.getStringFormatted(R.string.p6n, args2);
        }
        Map<String, Object> openWithAnim = CommonParams.params;
        // Guests on app versions below 2460 are limited; a toast is shown instead
        if (info != null && info.appVersion >= 2460) {
            limited = false;
        } else if (status == 1) {
            ToastUtils.showToast(toast);
        } else {
            ToastUtils.showToast(toast2);
        }
        LiveLogger liveLogger = LiveLogger.getInstance();
        StringBuilder append = StringBuilderUtils.newBuilder().append("checkMuteLimitedAndShowToast-> userid:");
        User user2;
        String idStr;
        if (info != null && (user2 = info.mUser) != null) {
            idStr = user2.getIdStr();
        } else {
            idStr = null;
        }
        // With a null info, every guest field in the log, appVersion included, is logged as null.
        String build = StringBuilderUtils.build(append.append(idStr).append(" , interactId:").append(info != null ? info.mInteractIdStr : null).append(" , status:").append(status).append(" , isOpCamera:").append(isOpCamera).append(" , appVersion:").append(info != null ? Integer.valueOf(info.appVersion) : noVersion).append(" , limited:").append(limited));
        liveLogger.getClass();
        LiveLogUtils.log("MultiGuestModeratorMuteGuestManager", build);
        return limited;
    }

    /**
     * Non-audience users get a guest toast formatted with the user's name; audience members get a
     * plain toast built from a different string.
     */
    public static void showMuteToast(User user) {
        if (!LinkUserHelper.isAudience()) {
            GuestToastUtils.showToast(R.string.oy0, UserNameFormatter.format(user));
        } else {
            ToastUtils.showToast(ResourceUtils.getStringFormatted(R.string.p6i, UserNameFormatter.format(user)));
        }
    }

    @Override
    public final void muteGuestCamera(Context context, LinkPlayerInfo info, int status) {
        String str = null;
        // A missing context or data holder skips all work and only logs the inputs, including both
        // of these values.
        if (context != null && this.dataHolder != null) {
            // The service may be absent or of another type; impl is then null, and the tracking id
            // is reported as null.
            Object obj = LiveServiceLocator.INSTANCE.getService("MULTI_GUEST_V3_MODERATOR_USER_MANAGER");
            ModeratorUserManager impl;
            if (obj instanceof ModeratorUserManager) {
                impl = (ModeratorUserManager) obj;
            } else {
                impl = null;
            }
            if (status == 0) {
                Object[] args = new Object[1];
                User user;
                String name;
                if (info != null && (user = info.mUser) != null) {
                    name = UserNameFormatter.format(user);
                } else {
                    name = null;
                }
                args[0] = name;
                ToastUtils.showToast(ResourceUtils.getStringFormatted(R.string.p6l, args));
                // The tracking id is looked up only when a manager exists; a missing info or user
                // maps to id 0.
                if (impl != null) {
                    User user1;
                    long id;
                    if (info != null && (user1 = info.mUser) != null) {
                        id = user1.getId();
                    } else {
                        id = 0L;
                    }
                    str = impl.getTrackingId(id);
                }
                ResponseChecker responseChecker = ResponseChecker.INSTANCE;
                MultiGuestDataHolder holder = this.dataHolder;
                responseChecker.getClass();
                int cameraMuteType = ResponseChecker.resolveCameraMuteType(info, holder);
                String pageSource = PreviewSourceHolder.pageSource;
                User user1;
                long id;
                if (info != null && (user1 = info.mUser) != null) {
                    id = user1.getId();
                } else {
                    id = 0L;
                }
                // The camera reports pass status first and the mute type second, with true as the
                // camera flag. The microphone reports below swap that order and pass false.
                MultiGuestReporter.reportGuestDeviceSwitch(status, cameraMuteType, str, pageSource, "click", true, id);
            } else if (!checkMuteLimited(info, status, true)) {
                if (status == 1) {
                    // With the limit setting off, status 1 is sent at once as op 3; with it on,
                    // the user must confirm in the dialog first.
                    if (!SettingsHolder.muteLimitedSetting.getValue().booleanValue()) {
                        realModeratorMuteGuestOp(context, info, 3, this.disposableBag);
                        if (impl != null) {
                            User user;
                            long id;
                            if (info != null && (user = info.mUser) != null) {
                                id = user.getId();
                            } else {
                                id = 0L;
                            }
                            str = impl.getTrackingId(id);
                        }
                        ResponseChecker responseChecker = ResponseChecker.INSTANCE;
                        MultiGuestDataHolder holder = this.dataHolder;
                        responseChecker.getClass();
                        int cameraMuteType = ResponseChecker.resolveCameraMuteType(info, holder);
                        String pageSource = PreviewSourceHolder.pageSource;
                        User user;
                        long id;
                        if (info != null && (user = info.mUser) != null) {
                            id = user.getId();
                        } else {
                            id = 0L;
                        }
                        MultiGuestReporter.reportGuestDeviceSwitch(status, cameraMuteType, str, pageSource, "panel_click", true, id);
                        // Returns so that the shared fall-through below, which sends op 1, does
                        // not also run.
                        return;
                    }
                    User user;
                    if (info != null) {
                        user = info.mUser;
                    } else {
                        user = null;
                    }
                    // The title names the guest. The positive button hands this manager, the
                    // context, info, impl and status to LinkGuestDialogListener with a last
                    // argument of 0. The negative button only dismisses the dialog.
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    Object[] args1 = new Object[1];
                    String name0;
                    if (user != null) {
                        name0 = UserNameFormatter.format(user);
                    } else {
                        name0 = null;
                    }
                    args1[0] = name0;
                    builder.title = ResourceUtils.getStringFormatted(R.string.p6p, args1);
                    builder.setMessage(ResourceUtils.getStringResource(R.string.p6o));
                    builder.setPositiveButton(R.string.p6r, new LinkGuestDialogListener(this, context, info, impl, status, 0));
                    builder.setNegativeButton(R.string.p6q, MuteDialogDismissListener.INSTANCE);
                    ViewUtils.showDialog(builder.build());
                    if (impl != null) {
                        User user1;
                        long id;
                        if (info != null && (user1 = info.mUser) != null) {
                            id = user1.getId();
                        } else {
                            id = 0L;
                        }
                        str = impl.getTrackingId(id);
                    }
                    ResponseChecker responseChecker = ResponseChecker.INSTANCE;
                    MultiGuestDataHolder holder = this.dataHolder;
                    responseChecker.getClass();
                    int cameraMuteType = ResponseChecker.resolveCameraMuteType(info, holder);
                    String pageSource = PreviewSourceHolder.pageSource;
                    User user1;
                    long id;
                    if (info != null && (user1 = info.mUser) != null) {
                        id = user1.getId();
                    } else {
                        id = 0L;
                    }
                    // Reported as "show" as soon as the dialog opens, before the user chooses
                    // either button.
                    MultiGuestReporter.reportGuestDeviceSwitch(status, cameraMuteType, str, pageSource, "show", true, id);
                    return;
                }
                // Reached for any status other than 0 and 1 that passed the version check; e.g.
                // status 2 sends op 1.
                realModeratorMuteGuestOp(context, info, 1, this.disposableBag);
                if (impl != null) {
                    User user;
                    long id;
                    if (info != null && (user = info.mUser) != null) {
                        id = user.getId();
                    } else {
                        id = 0L;
                    }
                    str = impl.getTrackingId(id);
                }
                ResponseChecker responseChecker = ResponseChecker.INSTANCE;
                MultiGuestDataHolder holder = this.dataHolder;
                responseChecker.getClass();
                int cameraMuteType = ResponseChecker.resolveCameraMuteType(info, holder);
                String pageSource = PreviewSourceHolder.pageSource;
                User user;
                long id;
                if (info != null && (user = info.mUser) != null) {
                    id = user.getId();
                } else {
                    id = 0L;
                }
                MultiGuestReporter.reportGuestDeviceSwitch(status, cameraMuteType, str, pageSource, "toast_show", true, id);
            }
        } else {
            LiveLogger liveLogger = LiveLogger.getInstance();
            StringBuilder append = StringBuilderUtils.newBuilder().append("muteGuestCamera return -> userid:");
            User user;
            String idStr;
            if (info != null && (user = info.mUser) != null) {
                idStr = user.getIdStr();
            } else {
                idStr = null;
            }
            String build = StringBuilderUtils.build(append.append(idStr).append(" , interactId:").append(info != null ? info.mInteractIdStr : null).append(" , status:").append(status).append(" , context:").append(context).append(" , dataHolder:").append(this.dataHolder));
            liveLogger.getClass();
            LiveLogUtils.log("MultiGuestModeratorMuteGuestManager", build);
        }
    }

    @Override
    public final void muteGuestMicrophone(Context context, LinkPlayerInfo info, int status) {
        String str = null;
        if (context != null && this.dataHolder != null) {
            Object obj = LiveServiceLocator.INSTANCE.getService("MULTI_GUEST_V3_MODERATOR_USER_MANAGER");
            ModeratorUserManager impl;
            if (obj instanceof ModeratorUserManager) {
                impl = (ModeratorUserManager) obj;
            } else {
                impl = null;
            }
            // Handled before the version check, so a guest on an old app gets no toast for this
            // status.
            if (status == 3) {
                realModeratorMuteGuestOp(context, info, 4, this.disposableBag);
                if (impl != null) {
                    User user;
                    long id;
                    if (info != null && (user = info.mUser) != null) {
                        id = user.getId();
                    } else {
                        id = 0L;
                    }
                    str = impl.getTrackingId(id);
                }
                ResponseChecker responseChecker = ResponseChecker.INSTANCE;
                MultiGuestDataHolder holder = this.dataHolder;
                responseChecker.getClass();
                int micMuteType = ResponseChecker.resolveMicMuteType(info, holder);
                String pageSource = PreviewSourceHolder.pageSource;
                User user;
                long id;
                if (info != null && (user = info.mUser) != null) {
                    id = user.getId();
                } else {
                    id = 0L;
                }
                MultiGuestReporter.reportGuestDeviceSwitch(micMuteType, status, str, pageSource, "punish", false, id);
                return;
            }
            if (!checkMuteLimited(info, status, false)) {
                // Unlike the camera path, status 0 is version-checked here and then sent as op 0,
                // as is any status other than 1 and 3.
                if (status != 1) {
                    realModeratorMuteGuestOp(context, info, 0, this.disposableBag);
                    if (impl != null) {
                        User user;
                        long id;
                        if (info != null && (user = info.mUser) != null) {
                            id = user.getId();
                        } else {
                            id = 0L;
                        }
                        str = impl.getTrackingId(id);
                    }
                    ResponseChecker responseChecker = ResponseChecker.INSTANCE;
                    MultiGuestDataHolder holder = this.dataHolder;
                    responseChecker.getClass();
                    int micMuteType = ResponseChecker.resolveMicMuteType(info, holder);
                    String pageSource = PreviewSourceHolder.pageSource;
                    User user;
                    long id;
                    if (info != null && (user = info.mUser) != null) {
                        id = user.getId();
                    } else {
                        id = 0L;
                    }
                    MultiGuestReporter.reportGuestDeviceSwitch(micMuteType, status, str, pageSource, "toast_show", false, id);
                    return;
                }
                // The test is written the opposite way to the camera branch but means the same:
                // setting on means confirm first, setting off means send op 2 at once.
                if (SettingsHolder.muteLimitedSetting.getValue().booleanValue()) {
                    User user;
                    if (info != null) {
                        user = info.mUser;
                    } else {
                        user = null;
                    }
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    Object[] args = new Object[1];
                    String name;
                    if (user != null) {
                        name = UserNameFormatter.format(user);
                    } else {
                        name = null;
                    }
                    args[0] = name;
                    builder.title = ResourceUtils.getStringFormatted(R.string.p6t, args);
                    builder.setMessage(ResourceUtils.getStringResource(R.string.p6s));
                    // Same listener class as the camera dialog, distinguished by a last argument
                    // of 1; the negative button uses the punish dismiss listener.
                    builder.setPositiveButton(R.string.p6r, new LinkGuestDialogListener(this, context, info, impl, status, 1));
                    builder.setNegativeButton(R.string.p6q, PunishDialogDismissListener.INSTANCE);
                    ViewUtils.showDialog(builder.build());
                    if (impl != null) {
                        User user1;
                        long id;
                        if (info != null && (user1 = info.mUser) != null) {
                            id = user1.getId();
                        } else {
                            id = 0L;
                        }
                        str = impl.getTrackingId(id);
                    }
                    ResponseChecker responseChecker = ResponseChecker.INSTANCE;
                    MultiGuestDataHolder holder = this.dataHolder;
                    responseChecker.getClass();
                    int micMuteType = ResponseChecker.resolveMicMuteType(info, holder);
                    String pageSource = PreviewSourceHolder.pageSource;
                    User user1;
                    long id;
                    if (info != null && (user1 = info.mUser) != null) {
                        id = user1.getId();
                    } else {
                        id = 0L;
                    }
                    MultiGuestReporter.reportGuestDeviceSwitch(micMuteType, status, str, pageSource, "show", false, id);
                    return;
                }
                realModeratorMuteGuestOp(context, info, 2, this.disposableBag);
                if (impl != null) {
                    User user;
                    long id;
                    if (info != null && (user = info.mUser) != null) {
                        id = user.getId();
                    } else {
                        id = 0L;
                    }
                    str = impl.getTrackingId(id);
                }
                ResponseChecker responseChecker = ResponseChecker.INSTANCE;
                MultiGuestDataHolder holder = this.dataHolder;
                responseChecker.getClass();
                int micMuteType = ResponseChecker.resolveMicMuteType(info, holder);
                String pageSource = PreviewSourceHolder.pageSource;
                User user;
                long id;
                if (info != null && (user = info.mUser) != null) {
                    id = user.getId();
                } else {
                    id = 0L;
                }
                MultiGuestReporter.reportGuestDeviceSwitch(micMuteType, status, str, pageSource, "panel_click", false, id);
            }
        } else {
            LiveLogger liveLogger = LiveLogger.getInstance();
            StringBuilder append = StringBuilderUtils.newBuilder().append("muteGuestMicrophone return -> userid:");
            User user;
            String idStr;
            if (info != null && (user = info.mUser) != null) {
                idStr = user.getIdStr();
            } else {
                idStr = null;
            }
            String build = StringBuilderUtils.build(append.append(idStr).append(" , interactId:").append(info != null ? info.mInteractIdStr : null).append(" , status:").append(status).append(" , context:").append(context).append(" , dataHolder:").append(this.dataHolder));
            liveLogger.getClass();
            LiveLogUtils.log("MultiGuestModeratorMuteGuestManager", build);
        }
    }

    /**
     * Logs the target, then builds an AnchorOrModeratorMuteGuestParam. Its fields are the current
     * room id (0 when the global data channel holds no room), the mute session id, the multi-guest
     * session id, the target user id (null when info or its user is missing), the op code, a null
     * field and the signed-in user as operator. The request is subscribed into the given bag with
     * two consumers built from the info and context. Nothing is returned to the caller.
     */
    public final void realModeratorMuteGuestOp(Context context, LinkPlayerInfo info, int status, DisposableBag disposableBag) {
        LiveLogger liveLogger = LiveLogger.getInstance();
        StringBuilder append = StringBuilderUtils.newBuilder().append("realModeratorMuteGuestOp-> userid:");
        Long userId = null;
        User user;
        String idStr;
        if (info != null && (user = info.mUser) != null) {
            idStr = user.getIdStr();
        } else {
            idStr = null;
        }
        String build = StringBuilderUtils.build(append.append(idStr).append(" , interactId:").append(info != null ? info.mInteractIdStr : null).append(" , appVersion:").append(info != null ? Integer.valueOf(info.appVersion) : null));
        liveLogger.getClass();
        LiveLogUtils.log("MultiGuestModeratorMuteGuestManager", build);
        DeferredValue<MultiGuestManager> deferredValue = MultiGuestManager.managerHolder;
        MultiGuestManager managerHolder = MultiGuestManagerProvider.get();
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        long id = room != null ? room.getId() : 0L;
        ResponseChecker.INSTANCE.getClass();
        long muteSessionId = ResponseChecker.getMuteSessionId();
        long sessionIdLong = MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service());
        if (info != null) {
            User user1 = info.mUser;
            if (user1 != null) {
                userId = user1.getId();
            }
        }
        // The operator is the user signed in through UserService on this device, not the guest
        // being muted.
        Long opUserId = UserService.getInstance().user().getCurrentUserId();

        AnchorOrModeratorMuteGuestParam param = new AnchorOrModeratorMuteGuestParam(id, muteSessionId, sessionIdLong, userId, status, null, opUserId);
        managerHolder.getClass();
        // Only the first consumer receives the op code and this manager. Callers report right
        // after this returns, so their reports do not depend on the request's outcome.
        ObservableSubscribeKt.subscribeRequest(MultiGuestManager.requestMuteGuest(param), disposableBag, new LiveInteractConsumer(info, context, status, this, 1), new LinkmicConsumer(info, context, 50), null, null, 56);
    }
}
