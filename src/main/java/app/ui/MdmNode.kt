package app.ui

import org.json.JSONObject

// MDM 树节点：
// - name：节点名（输出块名）；
// - ruleSet：当前节点的规则集合；
// - functions：输出字段名 -> 规则对象映射（最终写回 JSON）；
// - aliases：原字段名 -> 别名字段（将值透传到新名称）；
// - dependencies 子节点名集合；
// - allowList：允许发送的 bid 列表。
class MdmNode {
    var name: String = ""
    val ruleSet = RuleSet()
    val functions = mutableMapOf<String, EvalFunction>()
    val aliases = mutableMapOf<String, String>()
    val dependencies = mutableSetOf<String>()
    var allowList = BidAllowList(null)
    private var evaluating = false

    // Convert node result to JSON (recursive evaluation with logging)
    fun toJson(nodes: List<MdmNode>, input: JSONObject, logEval: Boolean): JSONObject {
        val obj = JSONObject()
        evaluating = true

        // Execute current node's functions
        for (key in this.functions.keys) {
            // Each function is evaluated independently. One that throws leaves its key out, and
            // the rest continue.
            runCatching {
                val fn = this.functions[key]
                val result = fn?.evaluate(input)

                if (logEval) {
                    // 构建“日志模式”的表达说明对象
                    val innerObj = JSONObject()
                    innerObj.putOpt("_ret", result)
                    // 原表达式
                    innerObj.putOpt("_eval", this.functions[key]?.expression)
                    // 类型
                    innerObj.putOpt("_type", this.functions[key]?.type)
                    // 参数取值
                    innerObj.putOpt("_paramValues", this.functions[key]?.paramValues)
                    obj.putOpt(key, innerObj)
                } else {
                    obj.putOpt(key, result)
                }
            }
        }

        // Handle aliases
        for ((key, value) in this.aliases) {
            runCatching {
                val input1 = input.opt(key)
                obj.putOpt(value, input1)
            }
        }

        // Process dependencies
        if (this.dependencies.isNotEmpty()) {
            for (depName in this.dependencies) {
                // A self-dependency, or a node already being evaluated higher up, is skipped. The
                // first node carrying the dependency name is used.
                if (depName != this.name) {
                    // 跳过对自身的依赖
                    var depNode: MdmNode? = null
                    for (candidate in nodes) {
                        if (candidate.name == depName) {
                            depNode = candidate
                            break
                        }
                    }
                    if (depNode != null && !depNode.evaluating) {
                        val depJson = depNode.toJson(nodes, input, logEval)

                        // Copy all fields from dependency node
                        val keys = depJson.keys()
                        while (keys.hasNext()) {
                            val depKey = keys.next()
                            val depValue = depJson.opt(depKey)
                            obj.putOpt(depKey, depValue)
                        }
                    }
                }
            }
        }

        evaluating = false
        return obj
    }
}
