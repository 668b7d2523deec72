/*
 * Bundles the reactive state of one link-mic guest as sixteen BehaviorSubject2 streams, alongside
 * a fixed id string. Eleven streams come in through the constructor, so whoever builds the object
 * decides where their values come from. These cover audio and video flags, online and network
 * state, users, score view data, fan tickets, first frame, talking volume and avatar. The other
 * five are created inside the constructor and seeded with a starting value: ticket icon create
 * time, order/shown pairs, timer info, countdown remaining seconds and countdown fan-ticket data.
 * All properties are read-only references, so state changes travel through the subjects rather
 * than through reassignment. Equality, hash and string form all walk the sixteen streams plus the
 * id in one fixed order.
 */
package app.ui

class LinkMicInfo2 {
    val audioEnabled: BehaviorSubject2<List<Boolean>>
    val videoEnabled: BehaviorSubject2<List<Boolean>>
    val isOnline: BehaviorSubject2<Boolean>
    val networkState: BehaviorSubject2<List<Int>>
    val userOptional: BehaviorSubject2<List<UserWithAvatar>>
    /**
     * The only member that is not a stream, so it cannot change after construction.
     */
    val linkmicId: String
    val scoreBizViewData: BehaviorSubject2<ScoreBizViewData>
    val fanTicket: BehaviorSubject2<Long>
    val ticketIconStoreInfoCreateTime: BehaviorSubject2<Long>
    val orderAndHasShown: BehaviorSubject2<List<Pair<Int, Boolean>>>
    val timerInfo: BehaviorSubject2<Tuple3<LiveType3, Long, Long>>
    val countDownRemainTimeInSecond: BehaviorSubject2<Long>
    val countDownFanTicketData: BehaviorSubject2<List<CountDownFanTicketData>>
    val firstFrameArrived: BehaviorSubject2<Boolean>
    val talkingVolume: BehaviorSubject2<List<Int>>
    val avatarId: BehaviorSubject2<Long>

    /**
     * Only eleven streams and the id are parameters. The five internally built subjects are new
     * per instance and can only be reached through their properties.
     */
    constructor(
        audioEnabled: BehaviorSubject2<List<Boolean>>,
        videoEnabled: BehaviorSubject2<List<Boolean>>,
        isOnline: BehaviorSubject2<Boolean>,
        networkState: BehaviorSubject2<List<Int>>,
        userOptional: BehaviorSubject2<List<UserWithAvatar>>,
        linkmicId: String,
        scoreBizViewData: BehaviorSubject2<ScoreBizViewData>,
        fanTicket: BehaviorSubject2<Long>,
        firstFrameArrived: BehaviorSubject2<Boolean>,
        talkingVolume: BehaviorSubject2<List<Int>>,
        avatarId: BehaviorSubject2<Long>
    ) {
        // Each internal subject gets an onNext right after it is created, so it already holds a
        // value before anyone can read the property. Here the create time starts at 0.
        val createTimeSubject: BehaviorSubject2<Long> = BehaviorSubject2()
        createTimeSubject.onNext(0L)
        val orderSubject: BehaviorSubject2<List<Pair<Int, Boolean>>> = BehaviorSubject2()
        // A single empty-list instance seeds both the order/shown subject and the countdown
        // fan-ticket subject. Having no elements, it fits both element types.
        val emptyList = EmptyList2.INSTANCE
        orderSubject.onNext(emptyList)
        val timerSubject: BehaviorSubject2<Tuple3<LiveType3, Long, Long>> = BehaviorSubject2()
        // The timer starts as LIVE_SHOW with both Long slots at 0.
        timerSubject.onNext(Tuple3(LiveType3.LIVE_SHOW, 0L, 0L))
        val remainTimeSubject: BehaviorSubject2<Long> = BehaviorSubject2()
        // Remaining seconds start at -1, a value apart from any count of zero or more.
        remainTimeSubject.onNext(-1L)
        val fanTicketDataSubject: BehaviorSubject2<List<CountDownFanTicketData>> = BehaviorSubject2()
        fanTicketDataSubject.onNext(emptyList)
        this.audioEnabled = audioEnabled
        this.videoEnabled = videoEnabled
        this.isOnline = isOnline
        this.networkState = networkState
        this.userOptional = userOptional
        this.linkmicId = linkmicId
        this.scoreBizViewData = scoreBizViewData
        this.fanTicket = fanTicket
        this.ticketIconStoreInfoCreateTime = createTimeSubject
        this.orderAndHasShown = orderSubject
        this.timerInfo = timerSubject
        this.countDownRemainTimeInSecond = remainTimeSubject
        this.countDownFanTicketData = fanTicketDataSubject
        this.firstFrameArrived = firstFrameArrived
        this.talkingVolume = talkingVolume
        this.avatarId = avatarId
    }

    /**
     * Checks every field with ==, stopping at the first mismatch. The five internal subjects are
     * distinct objects per instance, so equality across instances depends on how BehaviorSubject2
     * compares two different subjects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is LinkMicInfo2)) {
            return false
        }
        if (audioEnabled != other.audioEnabled) {
            return false
        }
        if (videoEnabled != other.videoEnabled) {
            return false
        }
        if (isOnline != other.isOnline) {
            return false
        }
        if (networkState != other.networkState) {
            return false
        }
        if (userOptional != other.userOptional) {
            return false
        }
        if (linkmicId != other.linkmicId) {
            return false
        }
        if (scoreBizViewData != other.scoreBizViewData) {
            return false
        }
        if (fanTicket != other.fanTicket) {
            return false
        }
        if (ticketIconStoreInfoCreateTime != other.ticketIconStoreInfoCreateTime) {
            return false
        }
        if (orderAndHasShown != other.orderAndHasShown) {
            return false
        }
        if (timerInfo != other.timerInfo) {
            return false
        }
        if (countDownRemainTimeInSecond != other.countDownRemainTimeInSecond) {
            return false
        }
        if (countDownFanTicketData != other.countDownFanTicketData) {
            return false
        }
        if (firstFrameArrived != other.firstFrameArrived) {
            return false
        }
        if (talkingVolume != other.talkingVolume) {
            return false
        }
        if (avatarId != other.avatarId) {
            return false
        }
        return true
    }

    /**
     * Uses the same field order as equals, with the multiply-by-31 fold. Any field added to equals
     * must be added here too.
     */
    override fun hashCode(): Int {
        return ((((((((((((((audioEnabled.hashCode() * 31 + videoEnabled.hashCode()) * 31 + isOnline.hashCode()) *
                31 + networkState.hashCode()) * 31 + userOptional.hashCode()) *
                31 + linkmicId.hashCode()) * 31 + scoreBizViewData.hashCode()) * 31 + fanTicket.hashCode()) *
                31 + ticketIconStoreInfoCreateTime.hashCode()) * 31 + orderAndHasShown.hashCode()) * 31 + timerInfo.hashCode()) *
                31 + countDownRemainTimeInSecond.hashCode()) * 31 + countDownFanTicketData.hashCode()) * 31 + firstFrameArrived.hashCode()) *
                31 + talkingVolume.hashCode()) * 31 + avatarId.hashCode()
    }

    /**
     * Appends each subject's own string form, so the output shows whatever
     * BehaviorSubject2.toString reports, not necessarily the latest value.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("Info(audioEnabled=")
        builder.append(audioEnabled)
        builder.append(", videoEnabled=")
        builder.append(videoEnabled)
        builder.append(", isOnline=")
        builder.append(isOnline)
        builder.append(", networkState=")
        builder.append(networkState)
        builder.append(", userOptional=")
        builder.append(userOptional)
        builder.append(", linkmicId=")
        builder.append(linkmicId)
        builder.append(", scoreBizViewData=")
        builder.append(scoreBizViewData)
        builder.append(", fanTicket=")
        builder.append(fanTicket)
        builder.append(", ticketIconStoreInfoCreateTime=")
        builder.append(ticketIconStoreInfoCreateTime)
        builder.append(", orderAndHasShown=")
        builder.append(orderAndHasShown)
        builder.append(", timerInfo=")
        builder.append(timerInfo)
        builder.append(", countDownRemainTimeInSecond=")
        builder.append(countDownRemainTimeInSecond)
        builder.append(", countDownFanTicketData=")
        builder.append(countDownFanTicketData)
        builder.append(", firstFrameArrived=")
        builder.append(firstFrameArrived)
        builder.append(", talkingVolume=")
        builder.append(talkingVolume)
        builder.append(", avatarId=")
        builder.append(avatarId)
        builder.append(')')
        return builder.toString()
    }
}
