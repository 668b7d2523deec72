/*
 * Resolves which version of a channel's offline resources is current, and where its res directory
 * lies, for an access key and channel. Most lookups go through innerGetLatestChannelVersion: it
 * first checks the access record from AccessEventReporter, where a compressed record wins, and
 * otherwise reads the version from the channel directory under the configured root. When the
 * version is still compressed, several methods build an UpdatePackage with decompressFrom = 2 and
 * hand it to GeckoUpdateRunner; some block on a CountDownLatch until the callback delivers a
 * resource path. Accesses are reported through ChannelStatistics or ExpireInfoManager, and the Opt
 * variants register an optimize callback before delegating.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.io.File
import java.io.FileFilter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object ResLoadUtils {

    private val resLoadScope = CoroutineScopeFactory2
        .create(CoroutineDispatchers.defaultDispatcher + JobFactory.create())

    /**
     * Answers whether any version of the channel is known, without waiting on decompression. The
     * result is true whenever innerGetLatestChannelVersion yields a non-null version, compressed
     * or not. A compressed version may also start a background decompression whose callback does
     * nothing.
     */
    @JvmStatic
    fun checkExist(accessKey: String, channel: String): Boolean {
        // Empty input returns false before any report or disk access.
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(channel))
            return false

        // Statistics are sent only outside dev mode.
        if (!ChannelReportConfig.isDevMode) {
            ChannelStatistics.report(accessKey, channel, "ResLoadUtils.checkExist")
        }

        // 获取版本和状态信息
        val (version, isCompressed) = innerGetLatestChannelVersion(accessKey, channel) ?: Pair(
            null,
            false
        )
        // A compressed record counts as existing, because only a null version makes this false.
        val isExist = version != null

        // 优化跳过 opt_consume 优化项
        if (isCompressed && !GeckoCompressConfig2.config.opt_objective.contains("opt_consume")) {
            // Reached only when the record is compressed and the opt_objective list of
            // GeckoCompressConfig2 does not contain "opt_consume".
            version?.let {
                try {
                    // An UpdatePackage needs the access record, so without one the decompression
                    // is skipped without a log.
                    val record =
                        AccessEventReporter.getAccessRecord(accessKey, channel)
                    record?.let {
                        val updatePackage = UpdatePackage(record, version,
                            accessKey, channel)
                        updatePackage.decompressFrom = 2
                        // 启动异步解压，不等待结果
                        GeckoUpdateRunner.launchUpdate(updatePackage) { _, _, _, _, _, _, _, _, _, _ ->

                        }
                    }
                } catch (t: Throwable) {
                    // A failed launch is only logged; the returned value does not change.
                    GeckoLogger.error(
                        "gecko-debug-tag", "checkExist: failed to start async decompression for channel:$channel",
                        t
                    )
                }
            }
        }

        // 使用最终版本或默认值
        val finalVersion = version ?: 0L

        // The access is recorded with the current time and the compressed flag even when nothing
        // exists, so ExpireInfoManager sees misses as well as hits, with version 0 for a miss.
        ExpireInfoManager.onChannelAccess(accessKey, channel, finalVersion,
            ExpireInfoManager.AccessType.CHECK_EXIST, isExist,
            System.currentTimeMillis(), isCompressed)
        GeckoLogger.debug(
            "gecko-debug-tag-res_load_new", "checkExist returning $isExist for ak: $accessKey, channel: $channel"
        )

        return isExist
    }

    /**
     * Accepts version slots: a directory whose name passes VersionUtils.isDigit, such as "1024",
     * or any entry named like "1024--compress" whose prefix passes the same test. A plain file
     * with a digit name is rejected unless it carries the suffix.
     */
    private val VERSION_FILE_FILTER = FileFilter { file ->
        if (file.isDirectory && VersionUtils.isDigit(file.name)) {
            true
        } else {
            file.name.endsWith("--compress") && VersionUtils.isDigit(
                file.name.split("--compress")[0]
            )
        }
    }

    /**
     * Turns each entry of channelDir that passes VERSION_FILE_FILTER into a ChannelVersionInfo, in
     * listing order. "1024" gives version 1024 uncompressed, and "1024--compress" gives 1024 with
     * isCompress true. A name that fails both parses, for example digits too long for Long, is
     * dropped instead of failing the whole list.
     */
    @JvmStatic
    fun getVersionInfoList(channelDir: LocalFile): List<ChannelVersionInfo> {

        // A null listing, such as for a missing directory, gives an empty list.
        val subFiles = channelDir.listFiles(VERSION_FILE_FILTER) ?: return listOf()
        val tmpList = mutableListOf<ChannelVersionInfo>()
        subFiles.forEach {
            val numberName = it.name
            var versionInfo: ChannelVersionInfo?
            try {
                // toLong throws for suffixed names, which sends them to the second parse below.
                versionInfo = ChannelVersionInfo(numberName.toLong(), isCompress = false)
            } catch (ignore: Throwable) {
                versionInfo = null
            }
            if (versionInfo == null && numberName.endsWith("--compress")) {
                try {
                    // split keeps the text before the first "--compress".
                    versionInfo =
                        ChannelVersionInfo(numberName.split("--compress")[0].toLong(), isCompress = true)
                } catch (ignore: Throwable) {
                }
            }
            if (versionInfo != null) {
                tmpList.add(versionInfo)
            }
        }
        return tmpList
    }

    /**
     * @param accessKey App 申请的 key
     * @param version 等待解压的超时时间（毫秒），为空时一直等待
     * @param async 为 true 时上报本次访问
     * @param channel 当前文件相对 AccessKeyDir 中的路径，如 ResUtil/bulb
     * @return 资源的完整路径，如 ${rootDirectory}/${accessKey}/${channel}/${version}/res
     */
    @JvmStatic
    fun getChannelPath(
        accessKey: String,
        version: Long?,
        async: Boolean,
        channel: String,
    ): String? {

        // Returns the res directory of the latest version through one of three branches chosen by
        // innerGetLatestChannelVersion. No version gives null. A compressed version is
        // decompressed synchronously and the callback's resPath is returned. An uncompressed
        // version gives a path built from the root. The version parameter is the millisecond
        // timeout for latch.await, and null waits without limit; any exception inside the branches
        // is logged and null returned.
        GeckoLogger.debug(
            "gecko-debug-tag-res_load_new", "getChannelPath called for ak: $accessKey, channel: $channel"
        )

        // Rejected before normalization or config loading.
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(channel))
            return null

        // All later lookups, reports and the built path use the normalized name, not the caller's.
        val normalizedChannel = ChannelNameNormalizer.normalize(channel)

        val configHolder = GeckoEnvironment.configHolder
        // ensureInitialized runs before geckoConfig is read, the same order every method here
        // keeps.
        configHolder.ensureInitialized()
        val geckoConfig = configHolder.geckoConfig

        val downloadRoot = geckoConfig.rootDirectory

        // A missing or non-directory root returns null without any report, even when async is
        // true.
        if (!downloadRoot.exists() || !downloadRoot.isDirectory) {
            return null
        }

        val isDevMode = ChannelReportConfig.isDevMode
        // async only gates reporting; the compressed branch still blocks the caller while it waits
        // for decompression.
        if (async && !isDevMode) {
            ChannelStatistics.report(
                accessKey, normalizedChannel,
                "ResLoadUtils.getChannelPath")
        }

        try {
            // 获取版本和状态信息
            val (realChannelVersion, isCompressed) = innerGetLatestChannelVersion(accessKey, normalizedChannel) ?: Pair(null, false)

            if (realChannelVersion == null) {
                // 没有版本，需要下载，上报过期情况
                if (async) { // 异步获取，则当前不存在即为过期
                    // In dev mode the expiry report is left to PendingPathTask on AsyncTaskRunner;
                    // otherwise it is made inline with version 0 and exist false.
                    if (isDevMode) {
                        AsyncTaskRunner.execute(PendingPathTask(accessKey, normalizedChannel, isCompressed))
                    } else {
                        ExpireInfoManager.onChannelAccess(accessKey, normalizedChannel, 0, ExpireInfoManager.AccessType.GET_PATH,
                            false, System.currentTimeMillis(), isCompressed)
                    }
                }
                return null
            }
            else if(isCompressed){
                //to do 这样会导致同步正在解压，但依旧返回空结果
                val record =
                    AccessEventReporter.getAccessRecord(accessKey, normalizedChannel)
                // Without a record no UpdatePackage can be built, so a compressed state ends the
                // lookup with null.
                if(record == null) {
                    GeckoLogger.warn(
                        "gecko-debug-tag",
                        "getChannelPath: compressed state found but no access record for $normalizedChannel"
                    )
                    return null
                }

                // Written by the update callback and read only after the latch is released or the
                // wait times out.
                var synResultPath: String? = null
                // Single-count latch, released either by the callback or in the catch block when
                // the launch throws.
                val latch = CountDownLatch(1)
                try {
                    val updatePackage =
                        UpdatePackage(record, realChannelVersion, accessKey, normalizedChannel)
                    updatePackage.decompressFrom = 2
                    GeckoUpdateRunner.launchUpdate(updatePackage) { updateStatus, progress, version, accessKey, channel, updatePackageFrom, patchBackupVersion, isForce, loadPath, resPath ->
                        synResultPath = resPath
                        latch.countDown()
                    }
                } catch (t: Throwable) {
                    GeckoLogger.error(
                        "gecko-debug-tag", "getChannelPath: failed to decompress channel:$normalizedChannel",
                        t
                    )
                    latch.countDown()
                }
                // With version = 500 the thread waits at most 500 ms; if the callback has not
                // fired by then, synResultPath is still null and null is returned.
                if (version != null) {
                    latch.await(version, TimeUnit.MILLISECONDS)
                } else {
                    latch.await()
                }
                // Existence here means decompression delivered a path within the wait.
                val isExist = synResultPath != null

                if (async) { // 异步获取
                    if (isDevMode) {
                        AsyncTaskRunner.execute(Runnable {
                            ExpireInfoManager.onChannelAccess(accessKey, normalizedChannel, realChannelVersion,
                                ExpireInfoManager.AccessType.GET_PATH, isExist,
                                System.currentTimeMillis(), true)
                        })
                    }
                    else {
                        // The report marks the channel compressed whatever the outcome of
                        // decompression.
                        val isCompressedForReport = true//已解压
                        ExpireInfoManager.onChannelAccess(accessKey, normalizedChannel, realChannelVersion,
                            ExpireInfoManager.AccessType.GET_PATH, isExist,
                            System.currentTimeMillis(), isCompressedForReport)
                    }
                }

                // Null here means a timeout, a failed launch, or a callback that delivered no
                // path.
                return synResultPath

            }
            else {
                // Root /data/r, key ak, channel a/b and version 7 give /data/r/ak/a/b/7/res; this
                // branch does not check the directory itself.
                val result = downloadRoot.absolutePath + File.separator + accessKey + File.separator + normalizedChannel + File.separator +
                        realChannelVersion + File.separator + "res"

                // The uncompressed branch always reports exist true.
                if (async) { // 异步获取
                    if (isDevMode) {
                        AsyncTaskRunner.execute(Runnable {
                            ExpireInfoManager.onChannelAccess(accessKey, normalizedChannel, realChannelVersion,
                                ExpireInfoManager.AccessType.GET_PATH, true,
                                System.currentTimeMillis(), false)
                        })
                    } else {
                        ExpireInfoManager.onChannelAccess(accessKey, normalizedChannel, realChannelVersion,
                            ExpireInfoManager.AccessType.GET_PATH, true,
                            System.currentTimeMillis(), false)
                    }
                }

                GeckoLogger.debug(
                    "gecko-debug-tag-res_load_new", "getChannelPath returning path: $result for ak: $accessKey, channel: $normalizedChannel"
                )
                return result
            }
        } catch (t: Throwable) {
            // Covers exceptions from the branches, including an interrupted latch.await.
            GeckoLogger.error("gecko-debug-tag", "getChannelPath:error:", t)
        }
        return null
    }

    /**
     * @param accessKey App 申请的 key
     * @param version 等待解压的超时时间（毫秒），为空时一直等待
     * @param async 为 true 时上报本次访问
     * @param channel 当前文件相对 AccessKeyDir 中的路径，如 ResUtil/bulb
     * @return 资源的完整路径，如 ${rootDirectory}/${accessKey}/${channel}/${version}/res
     */
    @JvmStatic
    fun getChannelPathOpt(
        accessKey: String,
        version: Long?,
        async: Boolean,
        channel: String,
    ): String? {

        // Registers a ChannelOptimizeCallback under the raw, unnormalized channel, then returns
        // exactly what getChannelPath returns for the same arguments.
        GeckoLogger.debug(
            "gecko-debug-tag-res_load_new", "getChannelPathOpt called for ak: $accessKey, channel: $channel"
        )

        AccessEventReporter.reportAccess(accessKey, channel, ChannelOptimizeCallback())

        return getChannelPath(accessKey,version,async,channel)
    }

    /**
     * 使用指定的版本号获取资源路径，无论该版本是否是当前最新版本
     * @param accessKey App 申请的 key
     * @param channel 当前文件相对 AccessKeyDir 中的路径，如 ResUtil/bulb
     * @param version 指定的版本号
     * @return 资源的完整路径，如 ${rootDirectory}/${accessKey}/${channel}/${version}/res
     */
    @JvmStatic
    fun getChannelPathWithVersion(
        version: Long,
        accessKey: String,
        channel: String
    ): String? {

        // Resolves the res directory of a version the caller names, which need not be the latest.
        // If the access record holds this exact version and is compressed, that version is
        // decompressed and the thread waits for the callback's path. Otherwise the method only
        // checks that root/key/channel/version/res exists as a directory.
        GeckoLogger.debug(
            "gecko-debug-tag-res_load_new", "getChannelPathWithVersion called for ak: $accessKey, channel: $channel, version: $version"
        )

        // Version 0 is rejected along with empty key or channel.
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(channel) || version == 0L) {
            return null
        }
        val normalizedChannel = ChannelNameNormalizer.normalize(channel)

        val configHolder = GeckoEnvironment.configHolder
        configHolder.ensureInitialized()
        val geckoConfig = configHolder.geckoConfig

        val downloadRoot = geckoConfig.rootDirectory

        try {
            // 判断是否需要实时解压：version 参数与压缩包版本相同且为压缩状态时解压
            val accessRecord =
                AccessEventReporter.getAccessRecord(accessKey, normalizedChannel)
            // Record "12" compressed with version 12 leads to decompression; version 11, or a
            // record that is not compressed, falls through to the directory check. A missing
            // record gives false.
            val shouldDecompressRealTime =
                accessRecord?.let {
                    CastLongProtector.parseLong(it.version) == version && it.compressed
                } ?: false

            if (shouldDecompressRealTime) {
                GeckoLogger.debug("gecko-debug-tag",
                    "getChannelPath: version $version is compressed for $normalizedChannel, should decompress it first");
                // 同步等待解压结果
                var synResultPath: String? = null
                val latch = CountDownLatch(1)
                try {
                    // accessRecord cannot be null on this branch, because the flag is false for a
                    // missing record.
                    val updatePackage = UpdatePackage(accessRecord, version, accessKey, normalizedChannel)
                    updatePackage.decompressFrom = 2
                    GeckoUpdateRunner.launchUpdate(updatePackage) { updateStatus, progress, version, accessKey, channel, updatePackageFrom, patchBackupVersion, isForce, loadPath, resPath ->
                        synResultPath = resPath
                        latch.countDown()
                    }
                } catch (t: Throwable) {
                    GeckoLogger.error(
                        "gecko-debug-tag",
                        "getChannelPath: failed to decompress channel:${normalizedChannel}, version is ${version}",
                        t
                    )
                    latch.countDown()
                }
                // No timeout applies here, unlike getChannelPath; the wait ends only when the
                // latch is released.
                latch.await()
                return synResultPath
            } else {
                // 优先检查是否已解压，使用指定版本获取资源路径
                val channelDir = LocalFile(downloadRoot, accessKey + File.separator + normalizedChannel +
                    File.separator + version + File.separator + "res")
                // This branch checks that the directory exists before returning it, unlike the
                // uncompressed branch of getChannelPath.
                if (channelDir.exists() && channelDir.isDirectory) {
                    val result = channelDir.absolutePath

                    GeckoLogger.debug(
                        "gecko-debug-tag-res_load_new", "getChannelPathWithVersion returning path: $result for ak: $accessKey, channel: $channel, version: $version"
                    )

                    return result
                }
                GeckoLogger.warn("gecko-debug-tag", "getChannelPath: res dir not found for $normalizedChannel, version is ${version}")
                return null
            }
        } catch (t: Throwable) {
            GeckoLogger.error("gecko-debug-tag", "getChannelPath:error:", t)
        }
        return null
    }

    @JvmStatic
    fun getChannelPathWithVersionOpt(
        version: Long,
        accessKey: String,
        channel: String
    ): String? {

        // Registers a ChannelVersionOptimizeCallback with the call time and requested version,
        // then delegates to getChannelPathWithVersion unchanged.
        GeckoLogger.debug(
            "gecko-debug-tag-res_load_new", "getChannelPathWithVersionOpt called for ak: $accessKey, channel: $channel, version: $version"
        )

        AccessEventReporter.reportAccess(accessKey, channel, ChannelVersionOptimizeCallback(System.currentTimeMillis(), version))

        return getChannelPathWithVersion(version,accessKey,channel)
    }

    /**
     * 获取最新版本号及资源目录，不触发解压等可能影响性能的任务
     * @param accessKey App 申请的 key
     * @param channel 当前文件相对 AccessKeyDir 中的路径，如 ResUtil/bulb
     * @return 压缩状态时只返回版本号，否则返回资源目录和版本号；不存在时返回 null
     */
    @JvmStatic
    @StrategyMarker
    fun getLatestChannelVersionAndPathInnerOnly(
        accessKey: String,
        channel: String,
    ): Pair<File?, Long?>? {

        // 参数校验
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(channel)) {
            // Empty input returns null before logging.
            return null
        }

        // Reads the latest version and its res directory without launching decompression. A
        // compressed record gives (null, version) after a ChannelInnerOptimizeCallback is
        // reported. Otherwise the version comes from innerGetLatestChannelVersion, and the channel
        // is used as given, without normalization.
        GeckoLogger.debug(
            "gecko-debug-tag-res_load_new", "getLatestChannelVersionAndPathInnerOnly called for ak: $accessKey, channel: $channel"
        )

        // 优先检查压缩状态和 access record
        val accessRecord =
            AccessEventReporter.getAccessRecord(accessKey, channel)

        // compressed == true is false for a null record, so a missing record takes the disk path.
        if (accessRecord?.compressed == true) {
            AccessEventReporter.reportAccess(accessKey, channel, ChannelInnerOptimizeCallback())

            val version = CastLongProtector.parseLong(accessRecord.version)
            // 压缩状态：只返回版本号，不返回路径
            return Pair(null, version)
        }

        // 从本地获取，不解压
        val configHolder = GeckoEnvironment.configHolder
        configHolder.ensureInitialized()
        val geckoConfig = configHolder.geckoConfig
        val downloadRoot = geckoConfig.rootDirectory

        try {
            val accessRootDir = LocalFile(
                downloadRoot,
                accessKey + File.separator + channel
            )

            // 获取版本信息
            val (realChannelVersion, _) =
                innerGetLatestChannelVersion(accessKey, channel) ?: Pair(null, false)

            // The channel directory must exist and the version must be non-null and non-zero;
            // otherwise the method falls through to null.
            if (accessRootDir.exists() && accessRootDir.isDirectory && realChannelVersion != null && realChannelVersion != 0L) {
                AccessEventReporter.reportAccess(accessKey, channel,
                    ChannelInnerVersionOptimizeCallback(realChannelVersion))
                // The File is built from the channel directory plus "version/res"; for version 7
                // that is channel/7/res.
                val resultDir = LocalFile(
                    accessRootDir,
                    "$realChannelVersion${File.separator}res"
                )
                return Pair(resultDir, realChannelVersion)
            }
        } catch (t: Throwable) {
            GeckoLogger.error("gecko-debug-tag", "innerGetLatestChannelVersion:error:", t)
        }
        return null
    }

    /**
     * 获取最新的版本号
     * @param accessKey App 申请的 key
     * @param channel 当前文件相对 AccessKeyDir 中的路径，如 ResUtil/bulb
     * @param needReport 是否需要上报
     * @return 更新后的版本号
     */
    @JvmStatic
    fun getLatestChannelVersion(
        accessKey: String,
        channel: String,
        async: Boolean,
        needReport: Boolean
    ): Long? {

        // Returns the latest version after trimming slashes from the channel. A compressed record
        // wins: its version is returned after decompression is launched, and it is reported when
        // needReport is set. Otherwise VersionFileReader reads the version from the channel
        // directory, and a missing root or key directory gives null.
        var channel = channel
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(channel)) {
            return null
        }
        // "/a/b/" becomes "a/b"; only one slash is removed at each end, so "//a" becomes "/a".
        if (channel.indexOf("/") == 0) {
            channel = channel.substring(1)
        }
        if (channel.lastIndexOf("/") == channel.length - 1) {
            channel = channel.substring(0, channel.lastIndexOf("/"))
        }

        val isDevMode = ChannelReportConfig.isDevMode

        if (needReport && !isDevMode) {
            ChannelStatistics.report(accessKey, channel,
                "ResLoadUtils.getLatestChannelVersion")

        }

        val accessRecord =
            AccessEventReporter.getAccessRecord(accessKey, channel)

        if (accessRecord?.compressed == true) {
            val parseVersion = CastLongProtector.parseLong(accessRecord.version)
            // Synchronous calls get a latch; async passes null, so each latch call below does
            // nothing.
            val latch = if (!async) CountDownLatch(1) else null
            try {
                val updatePackage = UpdatePackage(accessRecord, parseVersion, accessKey, channel)
                updatePackage.decompressFrom = 2
                GeckoUpdateRunner.launchUpdate(updatePackage) { _, _, _, _, _, _, _, _, _, _ ->
                }
                // The latch is released as soon as launchUpdate returns or throws; the update
                // callback is empty.
                latch?.countDown()
            } catch (t: Throwable) {
                GeckoLogger.error("gecko-debug-tag",
                    "getLatestChannelVersion: failed to start async decompression for channel:${channel}",
                    t)
                latch?.countDown()
            }
            latch?.await()
            // Reports exist true and compressed true with the record's version.
            if (needReport) {
                if (isDevMode) {
                    AsyncTaskRunner.execute(Runnable {
                        ExpireInfoManager.onChannelAccess(accessKey, channel,
                            CastLongProtector.parseLong(accessRecord.version),
                            ExpireInfoManager.AccessType.GET_VERSION, true,
                            System.currentTimeMillis(),
                            true)
                    })
                } else {
                    val reportVersion = CastLongProtector.parseLong(accessRecord.version)
                    val isExistForReport = true//已解压
                    val isCompressedForReport = true//已解压
                    val currentTime = System.currentTimeMillis()
                    ExpireInfoManager.onChannelAccess(accessKey, channel,
                        reportVersion,
                        ExpireInfoManager.AccessType.GET_VERSION, isExistForReport,
                        currentTime,
                        isCompressedForReport
                    )
                }
            }
            // 直接返回最新的记录版本，用于当前调用
            return parseVersion
        }

        val configHolder = GeckoEnvironment.configHolder
        configHolder.ensureInitialized()
        val geckoConfig = configHolder.geckoConfig


        val downloadRoot = geckoConfig.rootDirectory
        if (!downloadRoot.exists() || !downloadRoot.isDirectory) {
            return null
        }

        try {
            val accessRootDir = LocalFile(downloadRoot, File.separator + accessKey)

            // A missing key directory returns null without any report.
            if (!accessRootDir.exists()) {
                return null
            }

            val channelRootFile =
                LocalFile(accessRootDir, channel)

            // A missing channel directory is reported as a miss with version 0 only when
            // needReport is set; without it the method goes on to read a version.
            if (!channelRootFile.exists() && needReport) {
                if (isDevMode) {
                    AsyncTaskRunner.execute(Runnable {
                        ExpireInfoManager.onChannelAccess(accessKey, channel,
                            0,
                            ExpireInfoManager.AccessType.GET_VERSION, false,
                            System.currentTimeMillis(),
                            false)
                    })
                } else {
                    ExpireInfoManager.onChannelAccess(accessKey, channel,
                        0,
                        ExpireInfoManager.AccessType.GET_VERSION, false,
                        System.currentTimeMillis(),
                        false)
                }
                return null
            }
            // A null result from VersionFileReader is reported as 0 but returned as null.
            val realChannelVersion = VersionFileReader.read(channelRootFile)
            val reportVersion = realChannelVersion ?: 0L

            if (needReport) {
                if (isDevMode) {
                    // In dev mode the report goes to LatestVersionTask and the method returns at
                    // once.
                    AsyncTaskRunner.execute(LatestVersionTask(accessKey, channel, reportVersion))
                    return realChannelVersion
                }
                ExpireInfoManager.onChannelAccess(accessKey, channel,
                    reportVersion,
                    ExpireInfoManager.AccessType.GET_VERSION, true,
                    System.currentTimeMillis(),
                    false)
            }
            // 直接返回更新后的版本号
            return realChannelVersion
        } catch (t: Throwable) {
            GeckoLogger.error("gecko-debug-tag", "getLatestChannelVersion:error:", t)
        }
        return null
    }

    /**
     * 获取最新的离线资源版本号，并在需要时触发压缩包解压
     *
     * @param accessKey App 申请的 key
     * @param channel 当前文件相对 AccessKeyDir 中的路径，如 ResUtil/bulb
     * @param async 是否异步处理
     * @param needReport 是否上报统计信息
     * @return 最新的离线资源版本号，如果无法获取则返回 null
     */
    @JvmStatic
    fun getLatestChannelVersionWithDecompressOpt(
        accessKey: String,
        channel: String,
        async: Boolean,
        needReport: Boolean
    ): Long? {

        // Registers ChannelVersionResOptimizeCallback under the raw channel, before
        // getLatestChannelVersion trims slashes, and returns that method's result unchanged.
        GeckoLogger.debug(
            "gecko-debug-tag-res_load_new", "getLatestChannelVersionWithDecompressOpt called for ak: $accessKey, channel: $channel, async: $async"
        )

        AccessEventReporter.reportAccess(accessKey, channel, ChannelVersionResOptimizeCallback())

        return getLatestChannelVersion(accessKey,channel,async,needReport)
    }

    /**
     * 获取版本信息及是否为压缩状态
     * @param accessKey App 标识符
     * @param channel 渠道名称
     * @return Pair<Long?, Boolean> 返回版本号和是否压缩状态，null 表示不存在
     */
    @JvmStatic
    fun innerGetLatestChannelVersion(
        accessKey: String,
        channel: String
    ): Pair<Long?, Boolean>? {

        // Probes the version shared by checkExist, getChannelPath,
        // getLatestChannelVersionAndPathInnerOnly and getLatestChannelVersionInfo. A compressed
        // record gives (version, true) without touching disk. A version read from disk gives
        // (version, false) only when its version/res directory exists. Null means empty input, a
        // missing directory, a null or zero version, or a missing res directory.
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(channel)) {
            return null
        }

        // 优先检查压缩状态和 access record
        val accessRecord =
            AccessEventReporter.getAccessRecord(accessKey, channel)

        if (accessRecord?.compressed == true) {
            // 压缩状态：只返回版本号，不返回路径
            val version = CastLongProtector.parseLong(accessRecord.version)
            return Pair(version, true)
        }

        // 不在压缩列表：检查解压文件记录
        val configHolder = GeckoEnvironment.configHolder
        configHolder.ensureInitialized()
        val geckoConfig = configHolder.geckoConfig
        val downloadRoot = geckoConfig.rootDirectory

        if (!downloadRoot.exists() || !downloadRoot.isDirectory) {
            return null
        }

        try {
            val accessRootDir = LocalFile(downloadRoot, File.separator + accessKey)
            if (!accessRootDir.exists()) {
                return null
            }

            // Built from the key directory's absolute path plus the channel, which may hold
            // separators such as ResUtil/bulb.
            val channelRootFile = LocalFile(accessRootDir.absolutePath, channel)
            val realChannelVersion = VersionFileReader.read(channelRootFile)

            // Version 0 is treated the same as no version.
            if (!channelRootFile.exists() || realChannelVersion == null || realChannelVersion == 0L) {
                return null
            }

            // 检查本地是否还存在，如果本地存在，则直接返回本地版本
            val channelLatestVersionDir =
                LocalFile(channelRootFile.absolutePath, "$realChannelVersion${File.separator}res")

            // Only the directory's existence is checked, not what it contains.
            if (channelLatestVersionDir.exists()) {
                return Pair(realChannelVersion, false)
            }

            // 记录为压缩状态时返回版本号
            if (accessRecord?.compressed == true) {
                return Pair(realChannelVersion, true)
            }

            // 本地不存在最新版本目录，删除对应的压缩文件
            try {
                GeckoLogger.warn(
                    "gecko-debug-tag",
                    "Unexpected channel file exit local, delete it, channel:$channel, version:$realChannelVersion"
                )
                // With version 9 and no 9/res, the sibling entry 9--compress is passed to
                // FileDeleter2 and null is returned; exceptions from the deletion are swallowed.
                LocalFile(
                    channelRootFile,
                    "${realChannelVersion}--compress"
                )
                    .run { FileDeleter2.deleteFile(this) }
            } catch (e: Exception) {
            }

            return null

        } catch (t: Throwable) {
            GeckoLogger.error(
                "gecko-debug-tag",
                "innerGetLatestChannelVersion:error:",
                t
            )
            // Any error while reading the disk layout yields null, the same as a missing channel.
            return null
        }
    }

    @JvmStatic
    fun getLatestChannelVersionInfo(
        accessKey: String,
        channel: String
    ): ChannelVersionInfo? {
        // Null from the probe gives null here.
        val version = innerGetLatestChannelVersion(accessKey,channel) ?: return null
        // A null version in the pair becomes 0, and the compressed flag is copied as is.
        return ChannelVersionInfo(version.first ?: 0L, version.second)
    }
}
