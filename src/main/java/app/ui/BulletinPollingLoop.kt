package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls until the scope is cancelled; the short interval applies only while the withdraw limit window lasts.
internal suspend fun CoroutineScope.BulletinPollingLoop(ownerConfig: BulletinPollingOwnerConfig) {
  TraceSection.begin("BulletinSubscribePeriodicRequestManager@9f71.startPolling\$1\$1")
  while (
    isActive
  ) {
    val cfg = BulletinWithDrawConfigs.config
    // Example: polling starts 100000 ms after the last bulletin and the limit is 180000 ms, so the
    // short interval applies (10000 ms by default). pollingStartTime moves forward with each
    // response, so the window closes.
    val withDrawInterval = if (cfg.enableLimit == 1 && ownerConfig.pollingStartTime - ownerConfig.lastBulletinCreateTime <= (cfg.withDrawLimitTotalTime ?: 180000L)) ownerConfig.setting.shortPollingInterval ?: 10000L else ownerConfig.setting.longPollingInterval ?: 180000L
    // Each fetch waits first, so the first request comes one full interval after start.
    delay(withDrawInterval)
    ownerConfig.fetchEvents()
  }
  TraceSection.end("BulletinSubscribePeriodicRequestManager@9f71.startPolling\$1\$1")
}
