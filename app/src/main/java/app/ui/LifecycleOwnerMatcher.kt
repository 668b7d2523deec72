package app.ui

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.Reference

// 把 LifecycleOwner 转为一个 lambda：判断引用指向的对象是否等于 owner
fun lambdaFromOwner(owner: LifecycleOwner) = { ref: Reference<*> ->
    ref.get() == owner
}
