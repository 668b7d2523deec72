/*
 * Handles a tap on the follow button as a chain of early exits. An optional interceptor,
 * per-status click overrides for mutually followed or followed users, and a message-opening path
 * each end the call. Only when none of them applies does it compute the next follow status, notify
 * the listener and the IM service, send the update through the relation view model, and show the
 * result. Every return path closes the trace section opened at the start.
 */
package app.ui

suspend fun RelationButtonDelegate.processFollowButtonClick() {
        // BEGIN: FollowClickInterceptor
        TraceLogger.begin("RelationButtonDelegate@8ead.processFollowButtonClick$1")
        // An interceptor that returns true consumes the click; a null interceptor or a false
        // result falls through to the normal handling.
        val customFollowClickInterceptor = button.followClickInterceptor
        if (customFollowClickInterceptor?.invoke() == true) {
            TraceLogger.end("RelationButtonDelegate@8ead.processFollowButtonClick$1")
            return
        }
        // END: FollowClickInterceptor

        if (state.stateToTxtAndClickMap?.get(FollowStatus.FOLLOW_MUTUAL)?.onClick != null && FollowStatusMapper.toStatus(getUser().followStatus) == FollowStatus.FOLLOW_MUTUAL) {
            // The mutual-follow override is checked before the followed one, and each runs only
            // when the user's current mapped status equals that key.
            state.stateToTxtAndClickMap?.get(FollowStatus.FOLLOW_MUTUAL)?.onClick?.invoke()
            TraceLogger.end("RelationButtonDelegate@8ead.processFollowButtonClick$1")
            return
        }

        if (state.stateToTxtAndClickMap?.get(FollowStatus.FOLLOWED)?.onClick != null && FollowStatusMapper.toStatus(getUser().followStatus) == FollowStatus.FOLLOWED) {

            state.stateToTxtAndClickMap?.get(FollowStatus.FOLLOWED)?.onClick?.invoke()
            TraceLogger.end("RelationButtonDelegate@8ead.processFollowButtonClick$1")
            return
        }

        val param = (button.tracker?.invoke() as? TrackerParams)

        // With any of these four flags on, a message opens only if canMessageAfterFollow is true
        // and the user is already followed or mutual; otherwise control falls through to the
        // follow update. shouldRefreshFollow is consulted only when all four flags are off or
        // null.
        if ((state.enableRecUserCellRedesign == true) || (state.customizeMessageAfterFollow == true) || (state.enableConnectNow == true) || (state.enableMessageInFindSchoolFriendsPage == true)) {
            if (state.canMessageAfterFollow == true && (FollowStatusMapper.toStatus(getUser().followStatus) == FollowStatus.FOLLOWED || FollowStatusMapper.toStatus(getUser().followStatus) == FollowStatus.FOLLOW_MUTUAL)) {
                openMessage()
                if (state.enableConnectNow == true) {
                    state.mobCallback?.callbackOnMessageClick?.invoke()
                }
                if (MixSearchConfigHolder.isMixSearchEnabled()) {
                    // The message callback fires only for the follower/following list scene and
                    // only while mix search is enabled.
                    if (param?.socialSearchParams?.scene == "follower_following_list") {
                        state.mobMsgCallback?.invoke()
                    }
                }
                TraceLogger.end("RelationButtonDelegate@8ead.processFollowButtonClick$1")
                return
            }
        } else if (shouldRefreshFollow()) {
            openMessage()
            if (MixSearchConfigHolder.isMixSearchEnabled()) {
                if (param?.socialSearchParams?.scene == "follower_following_list") {
                    state.mobMsgCallback?.invoke()
                }
            }
            TraceLogger.end("RelationButtonDelegate@8ead.processFollowButtonClick$1")
            return
        }

        // The next status is derived from the current status code, the follower status and the
        // private-account flag.
        val nextFollowStatus = FollowStateUpdater.getNextStatus(FollowStatusCodes.toCode(getUser().followStatus), getUser().followerStatus, getUser().isAccuratePrivateAccount)
        button.followClickListener?.invoke(FollowStatusMapper.toStatus(getUser().followStatus), FollowStatusMapper.toStatus(nextFollowStatus))
        IMServiceProvider.getIMService(false).imMafService.updateFollow(FollowStatusMapper.toStatus(nextFollowStatus).value, user)
        // When ZincSetting returns true, the state's lifecycle owner is skipped and the one
        // resolved from the button context is used.
        val lifecycleOwner = if (!ZincSetting.getSetting()) state.lifecycleOwner else null
        getRelationViewVM().updateFollowState(
            status = FollowStatusMapper.toStatus(nextFollowStatus).value,
            uid = getUser().uid,
            param = button.tracker?.invoke() as? TrackerParams,
            lifecycleOwner = lifecycleOwner ?: FollowStatusMapper.getLifecycleOwner(button.context),
            followState = true,
            requestFlag = requestFlag,
            mutualFollowText = state.mutualFollowText
        )

        // The follow callback and result display run only when ensureLogin returns true.
        if (ensureLogin(nextFollowStatus, { showResultImp(it, nextFollowStatus) })) {
            if (state.enableConnectNow == true) {
                state.mobCallback?.callbackAfterFollow?.invoke()
            }

            showFollowResult({ refreshFollowButton() }, false)
        }
        // This closes the trace section on the path that reaches the follow update.
        TraceLogger.end("RelationButtonDelegate@8ead.processFollowButtonClick$1")
    }
