/*
 * Reflection helpers that walk an app class's superclass chain, stopping at the first class whose
 * loader matches String's. Field lookup and instance-field listing share that boundary. Error
 * reporting rethrows FatalException and otherwise reports and logs the stack trace.
 */
package app.ui

import android.util.Log
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object ReflectionUtils3 {
    // Walks up the class hierarchy, stopping at platform classes
    @JvmStatic
    @Throws(NoSuchFieldException::class)
    fun findDeclaredField(clazz: Class<*>, fieldName: String): Field {
        // The nearest declaration wins, so a subclass field hides a same-named superclass one. Any
        // lookup failure on a single class is swallowed.
        val field = generateSequence(clazz) { it.superclass }
            .takeWhile { !isPlatformClass(it) }
            .mapNotNull { type ->
                try {
                    type.getDeclaredField(fieldName)
                } catch (e: Exception) {
                    null
                }
            }
            .firstOrNull()
        return field ?: throw NoSuchFieldException(
            StringBuilder().append("fieldName : ").append(fieldName).append(" ; for class : ").append(clazz.canonicalName).toString()
        )
    }

    @JvmStatic
    fun getInstanceFields(clazz: Class<*>?): List<Field> {
        val fields = ArrayList<Field>()
        var c = clazz
        while (c != null && !isPlatformClass(c)) {
            ListUtils14.addAll(fields, c.declaredFields)
            c = c.superclass
        }
        // Statics are dropped only after collection; private and inherited instance fields stay.
        return fields.filterNot { Modifier.isStatic(it.modifiers) }
    }

    @JvmStatic
    fun reportError(th: Throwable) {
        // FatalException goes back to the caller instead of being reported.
        if (th is FatalException) {
            throw th
        }
        ServiceLocator30.get().applicationService.let {
            ErrorReporter22.report(th)
        }
        ToolsLog.error(StringBuilder().append("StringFieldAnnotationHandler, --->  ").append(Log.getStackTraceString(th)).toString())
    }

    @JvmStatic
    fun isPlatformClass(clazz: Class<*>): Boolean {
        return clazz.classLoader == String::class.java.classLoader
    }
}
