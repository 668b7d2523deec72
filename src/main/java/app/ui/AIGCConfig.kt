/*
 * Groups the optional feature settings for one business key into one immutable value; every member
 * except configKey, creationConfig, editConfig and resourceConfig defaults to null.
 */
package app.ui

data class AIGCConfig(
  val configKey: BusinessKey,
  
  val abConfig: AiTheaterUrlConfig? = null,
  val workflowConfig: WorkflowConfig? = null,
  val creationConfig: CreationConfig?,
  val traceConfig: AiTheaterGateway? = null,
  val draftConfig: DraftConfig? = null,
  val editConfig: EditConfig?,
  val publishConfig: PublishConfig4? = null,
  val resourceConfig: EditConfig2?,
  val notifyConfig: ((RouteRegistry)->Unit)? = null,
  val authConfig: AuthConfig? = null,
  val navigateConfig: NavigateConfig<Any>? = null,
  val feedConfig: FeedConfig? = null,
  val mobConfig: MobConfig? = null
  
)
