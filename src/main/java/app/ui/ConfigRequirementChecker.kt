/*
 * Runs the checker registered for each bundle entry's model class and reports whether all entries
 * passed. A missing bundle fails, and an empty checker map passes.
 */
package app.ui

import com.ss.ugc.aweme.CreationConfigModel

/**
 * 配置需求检查器。
 *
 * 遍历所有匹配的配置项，验证每个配置项模型的校验逻辑，
 * 确保配置数据的合法性和完整性。
 *
 * 处理流程：
 * 1. 从容器中获取配置数据包，不存在则返回失败
 * 2. 校验器映射表为空时直接通过
 * 3. 遍历配置项，按模型类型查找校验器并逐项执行校验
 * 4. 任一校验不通过即返回失败
 *
 * @param model 创作配置数据模型
 * @param checkers 模型到校验器工厂的映射表，每个校验器对应一个特定类型的配置模型
 */
class ConfigRequirementChecker(
    model: CreationConfigModel,
    val checkers: Map<Class<*>, () -> ConfigChecker2<*>>
) : ConfigProcessor<CreationConfigModel, ConfigCheckResult>(model) {

    override suspend fun process(services: ServiceContainer2): ConfigCheckResult {
        val bundle = services.getByClass(ConfigBundle2::class.java)
            ?: return ConfigCheckResult(false)
        if (checkers.isEmpty()) return ConfigCheckResult(true)

        // Matching uses the exact runtime class and creates a fresh checker per entry. Entries
        // without a checker count as passed, and an empty bundle passes.
        val passed = bundle.entries.all { entry ->
            val checker = checkers[entry.model::class.java]?.invoke() as ConfigChecker2<Any>?
            checker?.check(entry.model) ?: true
        }
        return ConfigCheckResult(passed)
    }
}
